package zenraria.biotechnologydictionary;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the word database that ships in assets, copying it to the app's database path on first
 * run.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "worddic.db";
	private Context mContext;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, MessagesAdapter.MYDATABASE_VERSION);
		mContext = context;
	}

	// Copies the bundled database unless an earlier run already did, keeping its history and
	// favourites.
	public void createDataBase() throws IOException {
		// Must run before any getReadableDatabase or getWritableDatabase call on this name, since
		// those create an empty file here and this check would then skip the copy.
		File file = mContext.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		// On a fresh install the databases folder may not exist yet, and FileOutputStream fails
		// without it.
		file.getParentFile().mkdirs();
		InputStream in = mContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	/**
	 * Opens and closes at once, so a missing or unreadable file shows up here as SQLException.
	 */
	public void openDataBase() throws SQLException {
		SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE).close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Tables come from the copied asset, so raising the version runs no migration.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
