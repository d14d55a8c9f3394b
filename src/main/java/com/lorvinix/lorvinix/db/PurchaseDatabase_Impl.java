package com.lorvinix.lorvinix.db;

import android.content.Context;

import app.data.local.purchase.dao.PurchaseDao;
import app.data.local.purchase.dao.PurchaseDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import l0.w.f;
import l0.w.h;
import l0.w.i;

public final class PurchaseDatabase_Impl extends PurchaseDatabase {
    /**
     * Volatile so the unlocked read in purchaseDao() sees a fully built instance published by
     * another thread.
     */
    public volatile PurchaseDao purchaseDao;

    @Override // l0.w.h
    public l0.y.a.c_2 a(l0.w.a configuration) {
        i openHelper = new i(configuration, new i.a(1) {

            @Override // l0.w.i.a
            public void a(l0.y.a.b db) {
                ((l0.y.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `purchase_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `purchase_token` TEXT DEFAULT '', `receipt` TEXT DEFAULT '', `signature` TEXT DEFAULT '', `song_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `comment_text` TEXT NOT NULL DEFAULT '')");
                ((l0.y.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((l0.y.a.f.a) db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84a89fe2f8ee54efdfb4efb29a3e68f0')");
            }

            @Override // l0.w.i.a
            public void b(l0.y.a.b db) {
                ((l0.y.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `purchase_records`");
                // A null list means no callbacks were registered, so the step is skipped.
                List<h.b> list = PurchaseDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PurchaseDatabase_Impl.this.h_3.get(i).b();
                    }
                }
            }

            @Override // l0.w.i.a
            public void c(l0.y.a.b db) {
                List<h.b> list = PurchaseDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PurchaseDatabase_Impl.this.h_3.get(i).a();
                    }
                }
            }

            @Override // l0.w.i.a
            public void d(l0.y.a.b db) {
                // The handle is stored before e.a(db) and before any callback runs, so all of them
                // see it set.
                PurchaseDatabase_Impl.this.a_5 = db;
                PurchaseDatabase_Impl.this.e.a(db);
                List<h.b> list = PurchaseDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PurchaseDatabase_Impl.this.h_3.get(i).c();
                    }
                }
            }

            @Override // l0.w.i.a
            public void e(l0.y.a.b db) {
            }

            @Override // l0.w.i.a
            public void f(l0.y.a.b db) {
                l0.w.q.b.a(db);
            }

            @Override // l0.w.i.a
            public i.b g(l0.y.a.b db) {
                // Capacity 7 matches the seven columns of purchase_records.
                HashMap<String, l0.w.q.c_2.a> hashMap = new HashMap<>(7);
                // Only id has 1 in the fourth argument, matching its role as the sole PRIMARY KEY.
                hashMap.put("id", new l0.w.q.c_2.a("id", "INTEGER", false, 1, null, 1));
                hashMap.put("purchase_token", new l0.w.q.c_2.a("purchase_token", "TEXT", false, 0, "''", 1));
                hashMap.put("receipt", new l0.w.q.c_2.a("receipt", "TEXT", false, 0, "''", 1));
                hashMap.put("signature", new l0.w.q.c_2.a("signature", "TEXT", false, 0, "''", 1));
                hashMap.put("song_id", new l0.w.q.c_2.a("song_id", "TEXT", true, 0, null, 1));
                hashMap.put("user_id", new l0.w.q.c_2.a("user_id", "TEXT", true, 0, null, 1));
                hashMap.put("comment_text", new l0.w.q.c_2.a("comment_text", "TEXT", true, 0, "''", 1));
                HashSet<l0.w.q.c_2.b> hashSet = new HashSet<>(0);
                HashSet<l0.w.q.c_2.d> hashSet2 = new HashSet<>(0);
                l0.w.q.c_2 expectedInfo = new l0.w.q.c_2("purchase_records", hashMap, hashSet, hashSet2);
                l0.w.q.c_2 existingInfo = l0.w.q.c_2.a(db, "purchase_records");
                // Any difference in a column's type, nullability, key position or default fails
                // the check; the message then shows both the expected and the found description.
                if (expectedInfo.equals(existingInfo)) {
                    return new i.b(true, null);
                }
                return new i.b(false, "purchase_records(com.lorvinix.lorvinix.db.purchase.PurchaseReceipt).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
            }
        }, "84a89fe2f8ee54efdfb4efb29a3e68f0", "37f5f901acedcaa8384dbc373dd90d95");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context is rejected; a null str is passed through unchecked.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.a.a(new l0.y.a.c_2.b(context, str, openHelper));
    }

    @Override // l0.w.h
    public f d() {
        return new f(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "purchase_records");
    }

    @Override // com.lorvinix.lorvinix.db.PurchaseDatabase
    public PurchaseDao purchaseDao() {
        PurchaseDao purchaseDao2;
        // Unlocked fast path; the second null check under the lock keeps two racing threads from
        // creating two DAO instances.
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
