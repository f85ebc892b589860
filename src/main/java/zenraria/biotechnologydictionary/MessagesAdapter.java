/*
 * Wraps the bundled SQLite table worddic: createDatabase and open go through DataBaseHelper, and
 * the query and update methods then use the handle that open stores. Callers must call open before
 * any query or update and close afterwards. Each update sets one column, history or fav, to the
 * given string for the row whose id equals rowId. The list queries select all rows, or only those
 * whose history or fav holds the text "1".
 */
package zenraria.biotechnologydictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;

public class MessagesAdapter {
   
    // Name of the database table.
    public static final  String TABLE_NAME="worddic";
    // Fields of My Database.
    public static final String id="id";
    public static final String word="word";
    public static final String worddis="worddis"; 
    public static final String history="history";
    public static final String fav="fav";
    
    public static final int MYDATABASE_VERSION=1;
   
    private DataBaseHelper mDbHelper;
    /**
     * Set by open; every query and update below depends on it, so open must have run first.
     */
    private SQLiteDatabase sqLiteDatabase;
   
private Context context;
    
    // Constructor of MessagesAdapter class.
    public MessagesAdapter(Context context) 
    {
        this.context = context;
        mDbHelper=new DataBaseHelper(context);
    }
    
    // Create and write database in a device.
    public MessagesAdapter createDatabase() throws SQLException 
    {
        try 
        {
            mDbHelper.createDataBase();
        } 
        catch (IOException mIOException) 
        {
            Log.e("Error :", mIOException.toString() + "  UnableToCreateDatabase");
            // Thrown as an Error rather than an exception, so catch (Exception) blocks in callers
            // do not catch it.
            throw new Error("UnableToCreateDatabase");
        }
       return this;
    }  
    
    // Open Database
    public MessagesAdapter open() throws SQLException 
    {
        try
        {
            // openDataBase runs and the helper is closed at once; the handle kept for later comes
            // from getReadableDatabase, and updates write through it as well.
            mDbHelper.openDataBase();
            mDbHelper.close();
            sqLiteDatabase = mDbHelper.getReadableDatabase();               
        }
        catch (SQLException mSQLException) 
        {
            Log.e("Error :", "open >>"+ mSQLException.toString());
            // Logged, then rethrown, so the caller still sees the failure.
            throw mSQLException;
        }
        return this;
    }
    
    // Close database.
    public void close() 
    {
        // sqLiteDatabase keeps its old reference, so open must run again before the next query or
        // update.
        mDbHelper.close();
    }
    
    /**
     * Returns every row of worddic; the caller owns the cursor.
     */
    public Cursor Wordlist() {
        return sqLiteDatabase.rawQuery("select * from worddic", null);
    }
    /**
     * Writes the history column, exactly as Updatehistorybyrow does; e.g. Updatebyrow(42, "1")
     * sets history to "1" in the row whose id is 42.
     */
    public void Updatebyrow(int rowId,String s) {
    	ContentValues values = new ContentValues();
    	values.put(history, s);
    	// If no row has that id, nothing changes and no error is raised.
    	sqLiteDatabase.update(TABLE_NAME, values,id+"="+rowId, null);
    }
    /**
     * Same write as UpdateFavoritebyrow: the fav column for the given id.
     */
    public void Updatefavbyrow(int rowId,String s) {
    	ContentValues values = new ContentValues();
    	values.put(fav, s);
    	sqLiteDatabase.update(TABLE_NAME, values,id+"="+rowId, null);
    }
    public Cursor HistoryWordlist() {
        // The flags are stored as the text "0" or "1" by the adapters, so "1" is bound as a string
        // argument.
        return sqLiteDatabase.rawQuery("select * from worddic where history = ?", new String[]{"1"});
    }
    public void Updatehistorybyrow(int rowId,String s) {
    	ContentValues values = new ContentValues();
    	values.put(history, s);
    	sqLiteDatabase.update(TABLE_NAME, values,id+"="+rowId, null);
    }
    
    
    public Cursor FavoriteWordlist() {
        return sqLiteDatabase.rawQuery("select * from worddic where fav = ?", new String[]{"1"});
    }
    public void UpdateFavoritebyrow(int rowId,String s) {
    	ContentValues values = new ContentValues();
    	values.put(fav, s);
    	sqLiteDatabase.update(TABLE_NAME, values,id+"="+rowId, null);
    }
    
    
    /**
     * Enables foreign key enforcement only when it creates a new database; onUpgrade does nothing,
     * so a version change keeps the existing data.
     */
    public class SQLiteHelper extends SQLiteOpenHelper
    { 
        public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
        {
            super(context, name, factory, version);
        }
        
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
       
        @Override 
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
           
        }
    }
    
}
