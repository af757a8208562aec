/*
 * Checks RecordStore's persistence and error rules on Robolectric. Records survive a close and a
 * re-init. Deletion fails while any open is still unclosed. Unknown record ids and a closed store
 * throw. Each test binds the store to a fresh activity before it runs.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.yc.framework.J2meTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class RecordStoreTest {
	@Before
	public void setUp() {
		RecordStore.initRecordStore(Robolectric.buildActivity(Activity.class).get());
	}

	@Test
	public void recordsSurviveCloseAndReinit() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("save", true);
		assertEquals(1, rs.addRecord(new byte[1], 0, 1));
		// Offset 1 and length 2 store the bytes {8, 7}, which the reopened store must return as
		// record 2.
		assertEquals(2, rs.addRecord(new byte[] { 9, 8, 7 }, 1, 2));
		rs.setRecord(1, new byte[] { 5, 6 }, 0, 2);
		rs.closeRecordStore();

		// A new activity, as a restart would bring, so the records must come back from storage.
		RecordStore.initRecordStore(Robolectric.buildActivity(Activity.class).get());
		rs = RecordStore.openRecordStore("save", false);
		assertEquals(2, rs.getNumRecords());
		assertArrayEquals(new byte[] { 5, 6 }, rs.getRecord(1));
		assertArrayEquals(new byte[] { 8, 7 }, rs.getRecord(2));
		rs.closeRecordStore();
	}

	@Test
	public void deleteNeedsEveryOpenClosed() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("gone", true);
		// A second open of the same name, so the store needs two closes before it can be deleted.
		RecordStore.openRecordStore("gone", false);
		rs.closeRecordStore();
		try {
			RecordStore.deleteRecordStore("gone");
			fail("store still open");
		} catch (RecordStoreException expected) {
		}
		rs.closeRecordStore();
		RecordStore.deleteRecordStore("gone");
		try {
			RecordStore.openRecordStore("gone", false);
			fail("store deleted");
		} catch (RecordStoreNotFoundException expected) {
		}
	}

	@Test
	public void badRecordIdAndClosedStoreThrow() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("ids", true);
		// A record of zero bytes, which getRecord then returns as null.
		rs.addRecord(null, 0, 0);
		assertNull(rs.getRecord(1));
		try {
			// Only record 1 exists here.
			rs.setRecord(2, new byte[1], 0, 1);
			fail("no record 2");
		} catch (InvalidRecordIDException expected) {
		}
		rs.closeRecordStore();
		try {
			rs.getNumRecords();
			fail("closed");
		} catch (RecordStoreNotOpenException expected) {
		}
	}
}
