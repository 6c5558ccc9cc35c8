/*
 * Opens the SQLite database haocai.db at schema version 1 through OrmLite, and creates five tables
 * when the file is first created. getInstance hands out one shared helper built from the first
 * Context passed to it. The public four-argument constructor bypasses that singleton and opens
 * whatever name, factory and version the caller gives. onUpgrade is empty, so raising the version
 * leaves existing tables unchanged.
 */
package com.android.haocai.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class HCDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "haocai.db"; // 数据库名称
    private static final int DATABASE_VERSION = 1; // 数据库版本

    private static HCDatabaseHelper mDbHelper;

    private HCDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    public HCDatabaseHelper(Context context, String databaseName,
                            SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /**
     * 单例产生数据库对象
     */
    public static HCDatabaseHelper getInstance(Context context) {
        synchronized (HCDatabaseHelper.class) {
            if (mDbHelper == null) {
                mDbHelper = new HCDatabaseHelper(context);
            }
        }
        return mDbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource source) {
        try {
            // All five creations share one try block: if any createTable throws, the tables after
            // it are skipped and the error is only printed.
            TableUtils.createTable(connectionSource, MenuDao.class);
            TableUtils.createTable(connectionSource, IngredientDao.class);
            TableUtils.createTable(connectionSource, MenuIngredientDao.class);
            TableUtils.createTable(connectionSource, MenuReadyWorkDao.class);
            TableUtils.createTable(connectionSource, MenuCurveStepDao.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
