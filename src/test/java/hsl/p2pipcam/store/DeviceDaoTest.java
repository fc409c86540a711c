/*
 * Checks that the camera store keeps every field of a camera, and which key each write uses: edits
 * match the row id, while renames, deletes and existence checks match the did. Each test saves
 * cameras and reads them back through find, which scans the full list. It then changes them and
 * checks both the changed row and its neighbours.
 */
package hsl.p2pipcam.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hsl.p2pipcam.bean.DeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The camera list store, through the shared DeviceDao; each test keeps to its own dids.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDaoTest {

	private DeviceDao dao = DeviceDao.getInstance(RuntimeEnvironment.getApplication());

	/**
	 * Derives every field from the did so each camera differs in all of them; for "JOB-A1" the
	 * type is 6 and the port 8006.
	 */
	private static DeviceModel device(String did, String name) {
		DeviceModel model = new DeviceModel();
		model.setDevID(did);
		model.setDevName(name);
		model.setDevMac(did + "-mac");
		model.setDevIP("cam-" + did + ".local");
		model.setUsername(did + "-user");
		model.setPassword(did + "-pass");
		model.setDeviceType(did.length());
		model.setPort(8000 + did.length());
		return model;
	}

	/**
	 * Returns the first listed row with this did, or null if none has it.
	 */
	private DeviceModel find(String did) {
		for (DeviceModel model : dao.queryDevices()) {
			if (did.equals(model.getDevID())) {
				return model;
			}
		}
		return null;
	}

	private void assertSameFields(DeviceModel expected, DeviceModel actual) {
		assertEquals(expected.getDevID(), actual.getDevID());
		assertEquals(expected.getDevName(), actual.getDevName());
		assertEquals(expected.getDevMac(), actual.getDevMac());
		assertEquals(expected.getDevIP(), actual.getDevIP());
		assertEquals(expected.getUsername(), actual.getUsername());
		assertEquals(expected.getPassword(), actual.getPassword());
		assertEquals(expected.getDeviceType(), actual.getDeviceType());
		assertEquals(expected.getPort(), actual.getPort());
	}

	@Test
	public void savesListsEditsRenamesAndDeletesCameras() {
		DeviceModel first = device("JOB-A1", "Garden");
		DeviceModel second = device("JOB-B22", "Hall");
		dao.saveDevice(first);
		dao.saveDevice(second);
		DeviceModel savedFirst = find("JOB-A1");
		DeviceModel savedSecond = find("JOB-B22");
		assertSameFields(first, savedFirst);
		assertSameFields(second, savedSecond);
		// The store assigns a positive row id, different for each saved camera.
		assertTrue(savedFirst.getId() > 0 && savedFirst.getId() != savedSecond.getId());

		DeviceModel edited = device("JOB-A1", "Garden gate");
		// Keeping the saved id is what lets updateDevice find the row to overwrite.
		edited.setId(savedFirst.getId());
		edited.setPort(554);
		edited.setDevIP("gate.local");
		dao.updateDevice(edited);
		assertSameFields(edited, find("JOB-A1"));
		assertEquals(savedFirst.getId(), find("JOB-A1").getId());

		dao.updateDeviceName("JOB-B22", "Porch");
		assertEquals("Porch", find("JOB-B22").getDevName());
		// Renaming by did leaves the other camera's name alone.
		assertEquals("Garden gate", find("JOB-A1").getDevName());

		assertTrue(dao.isExistDevice("JOB-A1"));
		assertFalse(dao.isExistDevice("JOB-UNKNOWN"));

		dao.deleteDevice("JOB-B22");
		assertNull(find("JOB-B22"));
		assertFalse(dao.isExistDevice("JOB-B22"));
		assertSameFields(edited, find("JOB-A1"));
	}

	@Test
	public void rowsAreMatchedByIdForEditsAndByDidForRenamesAndDeletes() {
		dao.saveDevice(device("RULE-A", "One"));
		// Saving a second row with the same did adds a row rather than being refused.
		dao.saveDevice(device("RULE-A", "Two"));
		dao.saveDevice(device("RULE-B", "Other"));
		dao.updateDeviceName("RULE-A", "Renamed");
		int renamed = 0;
		for (DeviceModel model : dao.queryDevices()) {
			renamed += "Renamed".equals(model.getDevName()) ? 1 : 0;
		}
		// Both RULE-A rows take the new name, so a rename matches every row with that did.
		assertEquals(2, renamed);
		assertEquals("Other", find("RULE-B").getDevName());

		DeviceModel moved = find("RULE-B");
		moved.setDevID("RULE-C");
		// The did itself can change here because the row is found by its id.
		dao.updateDevice(moved);
		assertFalse(dao.isExistDevice("RULE-B"));
		assertEquals(moved.getId(), find("RULE-C").getId());

		// Removes both RULE-A rows, not just one.
		dao.deleteDevice("RULE-A");
		assertFalse(dao.isExistDevice("RULE-A"));
		assertTrue(dao.isExistDevice("RULE-C"));
	}
}
