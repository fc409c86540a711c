/*
 * Checks the alarm record store. Saving returns a row id, queryMessage lists one did's records
 * with their picture decoded, and the picture and video counts split by msg_type. Repointing and
 * deleting act on one id. Real PNG files of known size are written so the decoded bitmap's width
 * and height show which file was read.
 */
package hsl.p2pipcam.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import hsl.p2pipcam.bean.MessageModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm record store, through the shared MessageDao; each test keeps to its own dids.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {

	private MessageDao dao = MessageDao.getInstance(RuntimeEnvironment.getApplication());

	/**
	 * Writes a blank bitmap of the given size as a PNG to a temp file and returns its path.
	 */
	private static String png(int width, int height) throws Exception {
		File file = File.createTempFile("alarm", ".png");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	private static MessageModel record(String did, int msgType, String path) {
		MessageModel model = new MessageModel();
		model.setDid(did);
		model.setMsgType(msgType);
		model.setPath(path);
		model.setMessage("motion at " + did);
		// Alarm type and time are offset by msgType so the picture and video records differ in
		// each field; msgType 2 gives alarm type 12.
		model.setAlarmType(msgType + 10);
		model.setTime(1700000000000L + msgType);
		model.setDeviceName(did + " camera");
		return model;
	}

	private static MessageModel byId(List<MessageModel> list, int id) {
		for (MessageModel model : list) {
			if (model.getId() == id) {
				return model;
			}
		}
		return null;
	}

	@Test
	public void savesListsCountsRepointsAndDeletesRecords() throws Exception {
		String firstPng = png(12, 7);
		MessageModel picture = record("MSG-A", 1, firstPng);
		MessageModel video = record("MSG-A", 2, "/records/MSG-A.h264");
		int pictureId = dao.saveMessage(picture);
		int videoId = dao.saveMessage(video);
		// A record of another did pointing at the same file, used to show that repointing is by id
		// and that queries filter by did.
		dao.saveMessage(record("MSG-B", 1, firstPng));

		List<MessageModel> list = dao.queryMessage("MSG-A");
		// Two, not three: the MSG-B record is left out.
		assertEquals(2, list.size());
		for (MessageModel saved : new MessageModel[] { picture, video }) {
			MessageModel loaded = byId(list, saved == picture ? pictureId : videoId);
			assertEquals(saved.getDid(), loaded.getDid());
			assertEquals(saved.getMsgType(), loaded.getMsgType());
			assertEquals(saved.getPath(), loaded.getPath());
			assertEquals(saved.getMessage(), loaded.getMessage());
			assertEquals(saved.getAlarmType(), loaded.getAlarmType());
			assertEquals(saved.getTime(), loaded.getTime());
			assertEquals(saved.getDeviceName(), loaded.getDeviceName());
		}
		Bitmap bitmap = byId(list, pictureId).getBitmap();
		assertEquals(12, bitmap.getWidth());
		assertEquals(7, bitmap.getHeight());
		// The video's path is no image, so its bitmap stays null.
		assertNull(byId(list, videoId).getBitmap());
		assertEquals(1, dao.getPictureCount("MSG-A"));
		assertEquals(1, dao.getVideoCount("MSG-A"));

		String secondPng = png(5, 9);
		// The next query decodes the new file, so the size changes from 12 by 7 to 5 by 9.
		dao.setPicturePaht(pictureId, secondPng);
		MessageModel repointed = byId(dao.queryMessage("MSG-A"), pictureId);
		assertEquals(secondPng, repointed.getPath());
		assertEquals(5, repointed.getBitmap().getWidth());
		assertEquals(9, repointed.getBitmap().getHeight());
		assertEquals(firstPng, dao.queryMessage("MSG-B").get(0).getPath());

		assertTrue(dao.deleteMessage(pictureId));
		// A second delete of the same id finds no row and returns false.
		assertFalse(dao.deleteMessage(pictureId));
		assertNull(byId(dao.queryMessage("MSG-A"), pictureId));
		assertEquals(0, dao.getPictureCount("MSG-A"));
		assertEquals(1, dao.getVideoCount("MSG-A"));
	}

	@Test
	public void recordsOfOtherTypesAreCountedNeitherWayButDecoded() throws Exception {
		// A msgType of 3 is neither picture nor video for the counts, yet its image is still
		// decoded.
		int id = dao.saveMessage(record("MSG-C", 3, png(4, 4)));
		assertEquals(0, dao.getPictureCount("MSG-C"));
		assertEquals(0, dao.getVideoCount("MSG-C"));
		assertNotNull(byId(dao.queryMessage("MSG-C"), id).getBitmap());
		// An unknown did gives an empty list, not null.
		assertTrue(dao.queryMessage("MSG-UNKNOWN").isEmpty());
	}
}
