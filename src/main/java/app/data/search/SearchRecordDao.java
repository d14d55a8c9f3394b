package app.data.search;

import androidx.room.Dao;
import com.lorvinix.lorvinix.model.domain.SearchRecord;
import io.reactivex.Single;
import java.util.List;

/**
 * Room DAO of the search history (table search_record); SearchRecordDaoImpl runs its statements.
 */
@Dao
public interface SearchRecordDao {

  void insertRecord(SearchRecord searchRecord);

  void deleteAll();

  void deleteById(int searchRecordId);

  /** Emits the stored records once, in the order of its query. */
  Single<List<SearchRecord>> getAllRecords();

  /** The search screen reads the records under this name. */
  default Single<List<SearchRecord>> getAll() {
    return getAllRecords();
  }
}
