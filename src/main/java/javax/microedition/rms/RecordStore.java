package javax.microedition.rms;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Vector;

/**
 * MIDP record store kept as one file per store in the application's private files directory, so
 * records survive a restart. Record ids start at 1 and follow the order of addRecord. Every change
 * rewrites the store's file at once.
 */
public class RecordStore {
	private static File storeDir;
	/**
	 * Stores that are open now. Opening an open store again returns the same object, and it is
	 * closed only when closeRecordStore has been called as often as openRecordStore.
	 */
	private static final HashMap<String, RecordStore> openStores = new HashMap<String, RecordStore>();

	private final String name;
	private final File file;
	private final Vector<byte[]> records = new Vector<byte[]>();
	private int openCount;

	private RecordStore(String name, File file) {
		this.name = name;
		this.file = file;
	}

	/**
	 * Must be called before any store is opened. The stores live in the "rms" folder of the
	 * activity's files directory.
	 */
	public static synchronized void initRecordStore(Activity activity) {
		storeDir = new File(activity.getFilesDir(), "rms");
		storeDir.mkdirs();
	}

	private static File fileOf(String name) throws RecordStoreException {
		try {
			return new File(storeDir, URLEncoder.encode(name, "UTF-8"));
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	/**
	 * A missing store is created empty when create is true, and gives
	 * RecordStoreNotFoundException otherwise.
	 */
	public static synchronized RecordStore openRecordStore(String name, boolean create) throws RecordStoreException {
		RecordStore rs = openStores.get(name);
		if (rs == null) {
			rs = new RecordStore(name, fileOf(name));
			if (rs.file.exists()) {
				rs.load();
			} else if (create) {
				rs.save();
			} else {
				throw new RecordStoreNotFoundException(name);
			}
			openStores.put(name, rs);
		}
		rs.openCount++;
		return rs;
	}

	/**
	 * A store that is still open cannot be deleted.
	 */
	public static synchronized void deleteRecordStore(String name) throws RecordStoreException {
		if (openStores.containsKey(name)) {
			throw new RecordStoreException("Record store is open: " + name);
		}
		File f = fileOf(name);
		if (!f.exists()) {
			throw new RecordStoreNotFoundException(name);
		}
		if (!f.delete()) {
			throw new RecordStoreException("Cannot delete record store: " + name);
		}
	}

	public void closeRecordStore() throws RecordStoreException {
		synchronized (RecordStore.class) {
			checkOpen();
			if (--openCount == 0) {
				openStores.remove(name);
			}
		}
	}

	public synchronized int getNumRecords() throws RecordStoreNotOpenException {
		checkOpen();
		return records.size();
	}

	/**
	 * Returns the new record's id.
	 */
	public synchronized int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		checkOpen();
		records.add(copy(data, offset, numBytes));
		save();
		return records.size();
	}

	/**
	 * Returns a copy of the record, or null for a record with no data.
	 */
	public synchronized byte[] getRecord(int recordId) throws RecordStoreException {
		checkOpen();
		checkId(recordId);
		byte[] data = records.get(recordId - 1);
		return data.length == 0 ? null : copy(data, 0, data.length);
	}

	/**
	 * Replaces the whole record with the given bytes.
	 */
	public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreException {
		checkOpen();
		checkId(recordId);
		records.set(recordId - 1, copy(newData, offset, numBytes));
		save();
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (openCount == 0) {
			throw new RecordStoreNotOpenException(name);
		}
	}

	private void checkId(int recordId) throws InvalidRecordIDException {
		if (recordId < 1 || recordId > records.size()) {
			throw new InvalidRecordIDException(name + ": " + recordId);
		}
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] result = new byte[numBytes];
		if (numBytes > 0) {
			System.arraycopy(data, offset, result, 0, numBytes);
		}
		return result;
	}

	/**
	 * File layout: the record count, then each record as its length and its bytes.
	 */
	private void load() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				int count = in.readInt();
				for (int i = 0; i < count; i++) {
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					records.add(data);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	private void save() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (byte[] data : records) {
					out.writeInt(data.length);
					out.write(data);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}
