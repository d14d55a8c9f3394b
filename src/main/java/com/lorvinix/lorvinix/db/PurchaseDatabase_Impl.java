/*
 * Builds the Room-backed SQLite store for purchase records. createOpenHelper wraps a schema
 * delegate in a RoomOpenHelper and hands it to the configured SQLite open-helper factory, which
 * then drives the delegate's create, open, migrate and validate hooks. The delegate creates one
 * table, purchase_records, plus Room's master table holding an identity hash, and checks an
 * existing table against the expected column set. The hooks share two things with the enclosing
 * database: the handle stored in onOpen and the callback list. The invalidation tracker watches
 * that single table, and purchaseDao lazily builds one DAO per database instance.
 */
package com.lorvinix.lorvinix.db;

import android.content.Context;

import app.data.local.purchase.dao.PurchaseDao;
import app.data.local.purchase.dao.PurchaseDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PurchaseDatabase_Impl extends PurchaseDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block of purchaseDao is seen fully
     * built by threads that read it without taking the lock.
     */
    public volatile PurchaseDao purchaseDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version. The first of the two strings passed after the
        // delegate is the same identity hash that createAllTables writes into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Token, receipt and signature may be NULL but default to an empty string. song_id
                // and user_id must always be supplied, since they are NOT NULL with no default.
                // comment_text is NOT NULL yet defaults to empty, so inserts may omit it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `purchase_token` TEXT DEFAULT '', `receipt` TEXT DEFAULT '', `signature` TEXT DEFAULT '', `song_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `comment_text` TEXT NOT NULL DEFAULT '')");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 with INSERT OR REPLACE keeps a single identity row, even if
                // creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84a89fe2f8ee54efdfb4efb29a3e68f0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `purchase_records`");
                // After the table is dropped, each registered callback is told of the destructive
                // migration with the same handle. A null list means no callbacks are registered.
                List<? extends Callback> list = PurchaseDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PurchaseDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends Callback> list = PurchaseDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PurchaseDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the tracker starts and before any callback runs, so all of them
                // see it set.
                PurchaseDatabase_Impl.this.mDatabase = db;
                PurchaseDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends Callback> list = PurchaseDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PurchaseDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before migration steps run; onPostMigrate adds nothing
                // back afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected columns mirror the CREATE statement. Each Column gives name, affinity,
                // not-null flag, primary-key position and default text. Position 1 appears only
                // for id, so it is the sole key column, and the three nullable TEXT columns carry
                // default ''.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, "''", 1));
                hashMap.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, "''", 1));
                hashMap.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, "''", 1));
                hashMap.put("song_id", new TableInfo.Column("song_id", "TEXT", true, 0, null, 1));
                hashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                hashMap.put("comment_text", new TableInfo.Column("comment_text", "TEXT", true, 0, "''", 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo expectedInfo = new TableInfo("purchase_records", hashMap, hashSet, hashSet2);
                TableInfo existingInfo = TableInfo.read(db, "purchase_records");
                // Any difference makes equals false. For example, an existing table lacking
                // comment_text, or with song_id nullable, fails validation, and the message lists
                // both the expected and the found layouts.
                if (expectedInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "purchase_records(com.lorvinix.lorvinix.db.purchase.PurchaseReceipt).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
            }
        }, "84a89fe2f8ee54efdfb4efb29a3e68f0", "37f5f901acedcaa8384dbc373dd90d95");
        // The context check comes after the helper is built but before the factory is called, so a
        // missing context fails with IllegalArgumentException before anything is opened.
        Context context = configuration.context;
        String str = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps mean only purchase_records itself is watched for
        // changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "purchase_records");
    }

    /** Deletes every purchase record in one transaction; the schema stays. */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `purchase_records`");
            super.setTransactionSuccessful();
        } finally {
            // These steps run in finally, so the checkpoint and vacuum happen even when the delete
            // throws. VACUUM is skipped while an enclosing transaction is still open, because
            // SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.lorvinix.lorvinix.db.PurchaseDatabase
    public PurchaseDao purchaseDao() {
        PurchaseDao purchaseDao2;
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // keeps two racing first callers from building two DAOs.
        if (this.purchaseDao != null) {
            return this.purchaseDao;
        }
        synchronized (this) {
            if (this.purchaseDao == null) {
                this.purchaseDao = new PurchaseDaoImpl(this);
            }
            purchaseDao2 = this.purchaseDao;
        }
        return purchaseDao2;
    }
}
