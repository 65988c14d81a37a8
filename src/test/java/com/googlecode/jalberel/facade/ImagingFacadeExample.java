/*
 * Manual runner that passes the message system property, unchanged, as the JSON resize request
 * under Robolectric.
 */
package com.googlecode.jalberel.facade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagingFacadeExample {

  @Test
  public void run() throws Exception {
    // An unset property passes null as the request.
    new ImagingFacade(new FacadeManager()).resizeImage(System.getProperty("message"));
  }
}
