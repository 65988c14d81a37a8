/*
 * Serves an RPC that reads an image file, scales it so its longer side equals a requested size
 * while keeping its aspect ratio, and writes the result as a JPEG. The JSON message supplies the
 * input path, output path and target size, and parsing and file errors propagate to the caller.
 */
package com.googlecode.jalberel.facade;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.googlecode.jalberel.jsonrpc.RpcReceiver;
import com.googlecode.jalberel.rpc.Rpc;
import com.googlecode.jalberel.rpc.RpcMinSdk;
import com.googlecode.jalberel.rpc.RpcParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposes Imaging functionality.
 */
@RpcMinSdk(4)
public class ImagingFacade extends RpcReceiver {

  private final CountDownLatch mOnInitLock;

  public ImagingFacade(FacadeManager manager) {
    super(manager);
    mOnInitLock = new CountDownLatch(1);
    // Releasing the latch here means every later await returns immediately.
    mOnInitLock.countDown();
  }

  @Override
  public void shutdown() {}

  @Rpc(description = "Resize JPEG image")
  public void resizeImage(
          @RpcParameter(name = "message") String message)
                  throws InterruptedException, JSONException, IOException {
      mOnInitLock.await();

      JSONObject jsonObject;
      String inFilePath = "";
      String outFilePath = "";
      int maxImageSize = 0;
      try {
          // A missing key or a non-integer maxImageSize makes the getters throw JSONException.
          jsonObject = new JSONObject(message);
          inFilePath = jsonObject.getString("inFilePath");
          outFilePath = jsonObject.getString("outFilePath");
          maxImageSize = jsonObject.getInt("maxImageSize");
      } catch (JSONException e) {
          throw e;
      }

      try {
          InputStream istream = new FileInputStream(inFilePath);

          BitmapFactory.Options options = new BitmapFactory.Options();
          // With default options the full image is decoded, and a null result means the data could
          // not be decoded.
          Bitmap originalBitmap = BitmapFactory.decodeStream(istream, null, options);
          istream.close();
          if (originalBitmap == null) {
              throw new IOException("Cannot decode " + inFilePath);
          }

          // The smaller ratio fits both sides: 4000x3000 with 800 gives 0.2 and about 0.267, so
          // 800x600. Smaller images are scaled up.
          float ratio = Math.min(
              (float) maxImageSize / originalBitmap.getWidth(),
              (float) maxImageSize / originalBitmap.getHeight());
          int width = Math.round(ratio * originalBitmap.getWidth());
          int height = Math.round(ratio * originalBitmap.getHeight());

          Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);

          File outFile = new File(outFilePath);
          // An existing output file is replaced.
          if (outFile.exists()) {
              outFile.delete();
          }
          outFile.createNewFile();

          FileOutputStream ostream = new FileOutputStream(outFile);
          // Quality 70 is fixed whatever the input format.
          scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, ostream);
          ostream.close();
      }catch (IOException e) {
          throw e;
      }
  }
}
