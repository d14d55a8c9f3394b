/*
 * Factory that returns whatever PlaceholderDataSource.a() yields each time createDataSource is
 * called.
 */
package androidx.media3.datasource;

public final class I_2 implements DataSource.Factory {
    @Override // androidx.media3.datasource.DataSource.Factory
    public final DataSource createDataSource() {
        return PlaceholderDataSource.a();
    }
}
