/*
 * Reads and writes rows of one user's nickname table, whose name comes from the account given to
 * the constructor. Each public method opens the database through DBHelper, does one operation and
 * closes it in a finally block. Writes run inside a transaction that commits only when
 * setTransactionSuccessful is reached. Errors are logged and turned into a false or null result
 * instead of being thrown.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.ralbenia.ghostsdegree.razorclamassistant.domon.Nick;

import java.util.ArrayList;
import java.util.List;

public class NickDao {
    private DBHelper helper;
    private Context context;
    /**
     * The account whose table every query uses; method parameters named username only filter rows
     * inside that table.
     */
    private String username;

    /**
     * Columns read by queryUsername; parseNick finds them by name, so their order here does not
     * matter.
     */
    private final String[] ORDER_COLUMNS = {"Id", "username", "nickname"};

    public NickDao(Context context, String Username) {
        this.context = context;
        this.helper = new DBHelper(context, Username);
        this.username = Username;
    }

    /**
     * 检查表中是否已有数据
     */
    public boolean isDataExist() {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        boolean result = false;

        try {
            db = helper.getReadableDatabase();

            // Passing COUNT(Id) as the only column makes the query return one row that holds the
            // row count.
            String querySql = "COUNT(Id)";

            cursor = db.query(DBHelper.TABLE_NAME+username, new String[]{querySql}, null, null,
                    null, null, null);

            int count = 0;

            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }

            if (count > 0)
                result = true;

        } catch (Exception e) {
            // Any failure leaves result false, the same answer as an empty table.
            Log.e(ContentValues.TAG, "", e);
        } finally {

            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return result;
    }

    /**
     * 插入一行空数据
     */
    public void initTable(){
        SQLiteDatabase db = null;

        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();

            // Inserts a placeholder row with Id 0 and the text 'null', not SQL NULL, in both
            // columns. A second call hits the primary key, is logged, and the transaction rolls
            // back.
            String insertSql = "insert into " + DBHelper.TABLE_NAME + username +
                    " (Id, username, nickname) values (0, 'null', 'null')";

            db.execSQL(insertSql);

            db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(ContentValues.TAG, "", e);
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 插入数据
     */
    public boolean insertData(String username, String nickname) {
        SQLiteDatabase db = null;

        boolean result = false;

        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();

            ContentValues contentValues = new ContentValues();

            // Id is left out so the autoincrement column assigns it.
            contentValues.put("username", username);
            contentValues.put("nickname", nickname);

            // insertOrThrow raises an exception on failure instead of returning -1, so result is
            // set true only after a successful insert.
            db.insertOrThrow(DBHelper.TABLE_NAME+this.username, null, contentValues);
            db.setTransactionSuccessful();

            result = true;

        }catch (SQLiteConstraintException e){
            Toast.makeText(context, "主键重复", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
            Log.e(ContentValues.TAG, "", e);
        } finally {

            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }

        return result;
    }

    /**
     * 根据用户名进行删除
     */
    public boolean deleteNick(String username) {
        SQLiteDatabase db = null;

        // Starts true, so a delete that matches no rows still reports success; only an exception
        // returns false.
        boolean result = true;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();

            db.delete(DBHelper.TABLE_NAME+this.username, "username = ?", new String[]{username});

            db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(ContentValues.TAG, "", e);
            result = false;
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }

        return result;
    }

    public boolean updateNick(String username, String nickname){
        SQLiteDatabase db = null;

        boolean result = true;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("nickname", nickname);

            // Changes only the nickname, in every row whose username matches; as in deleteNick,
            // matching nothing still returns true.
            db.update(DBHelper.TABLE_NAME + this.username, cv,
                    "username = ?", new String[]{username});

            db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(ContentValues.TAG, "", e);
            result = false;
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }

        return result;
    }

    /**
     * 查询username，返回一个集合
     */
    public List<Nick> queryUsername(String username){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<Nick> nickList = null;
        try {
            db = helper.getReadableDatabase();

            cursor = db.query(DBHelper.TABLE_NAME+this.username, this.ORDER_COLUMNS, "username = ?",
                    new String[]{username}, null, null, null);

            // No match gives null rather than an empty list, and so does an error, so callers must
            // check for null. For example, two rows for one username give a list of two.
            if (cursor.getCount() > 0){
                nickList = new ArrayList<>(cursor.getCount());
                // The cursor starts before the first row, so the first moveToNext reads row one.
                while (cursor.moveToNext()) {
                    Nick nick = parseNick(cursor);
                    nickList.add(nick);
                }
            }else {
                nickList = null;
            }

        } catch (Exception e) {
            Log.e(ContentValues.TAG, "", e);
            nickList = null;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null) {
                db.close();
            }
        }
        return nickList;
    }

    private Nick parseNick(Cursor c) {
        Nick nick = new Nick();

        nick.id = c.getInt(c.getColumnIndex("Id"));
        nick.username = c.getString(c.getColumnIndex("username"));
        nick.nickname = c.getString(c.getColumnIndex("nickname"));

        return nick;
    }
}
