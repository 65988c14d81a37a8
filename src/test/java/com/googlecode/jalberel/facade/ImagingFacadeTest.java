/*
 * Runs resizeImage under Robolectric on real files: a 400x200 JPEG limited to 100 must come back
 * 100x50, while an empty input file or an empty request must throw.
 */
package com.googlecode.jalberel.facade;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.*;
import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagingFacadeTest {

  /**
   * Gives each test a fresh directory that is deleted afterward, so the files never collide
   * between tests.
   */
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  private void resize(File in, File out) throws Exception {
    // Paths are joined into the JSON text without escaping, so they must hold no quotes or
    // backslashes.
    new ImagingFacade(new FacadeManager()).resizeImage("{\"inFilePath\":\"" + in
        + "\",\"outFilePath\":\"" + out + "\",\"maxImageSize\":100}");
  }

  @Test
  public void scalesLongerSideToMax() throws Exception {
    File in = dir.newFile("in.jpg");
    File out = dir.newFile("out.jpg");
    Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(in));
    resize(in, out);
    Bitmap b = BitmapFactory.decodeStream(new FileInputStream(out));
    // Longer side 400 to limit 100 is a factor of 0.25, so the height 200 becomes 50.
    assertEquals(100, b.getWidth());
    assertEquals(50, b.getHeight());
  }

  @Test
  public void badRequestsThrowAndWriteNothing() throws Exception {
    // Only a path is built here, so the file existing afterwards would mean the failed call wrote
    // output.
    File out = new File(dir.getRoot(), "out.jpg");
    // newFile creates an empty file, which cannot be decoded as an image.
    File notImage = dir.newFile("in.jpg");
    assertThrows(IOException.class, () -> resize(notImage, out));
    assertFalse(out.exists());
    assertThrows(JSONException.class,
        () -> new ImagingFacade(new FacadeManager()).resizeImage("{}"));
  }
}
