package com.googlecode.jalberel.facade;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagingFacadeTest {

  @Rule public TemporaryFolder dir = new TemporaryFolder();

  private File resizeOntoExistingFile(File in) throws Exception {
    File out = dir.newFile("out.jpg");
    new ImagingFacade(new FacadeManager()).resizeImage("{\"inFilePath\":\"" + in
        + "\",\"outFilePath\":\"" + out + "\",\"maxImageSize\":100}");
    return out;
  }

  @Test
  public void scalesLongerSideToMax() throws Exception {
    File in = dir.newFile("in.jpg");
    try (FileOutputStream s = new FileOutputStream(in)) {
      Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.JPEG, 90, s);
    }
    Bitmap b = BitmapFactory.decodeStream(new FileInputStream(resizeOntoExistingFile(in)));
    assertEquals(100, b.getWidth());
    assertEquals(50, b.getHeight());
  }

  @Test
  public void missingInputWritesNothing() throws Exception {
    assertEquals(0, resizeOntoExistingFile(new File(dir.getRoot(), "none.jpg")).length());
  }
}
