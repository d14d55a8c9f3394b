package app.data.search

/**
 * The app's store of search keywords: the search screen reads, adds and deletes them through its
 * DAO, off the main thread.
 */
class SearchRecordRepository(val searchRecordDao: SearchRecordDao)
