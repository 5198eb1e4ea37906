package com.melnofen.mobile.models.apt.certificate;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java handle on the native Certificate. The id and label are converted to and from std::string on
 * every call, so each Get returns a new Java string.
 */
@Name("Certificate")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/certificate/Certificate.h", link = "BlackboardMobile")
public class Certificate extends Pointer {
  public Certificate() {
    allocate();
  }

  public Certificate(int size) {
    allocateArray(size);
  }

  public Certificate(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);

  @StdString public native String GetId();
  public native void SetId(@StdString String id);

  @StdString public native String GetLabel();
  public native void SetLabel(@StdString String label);

  public native int GetCertType();
  public native void SetCertType(int certType);

  public native double GetCredits();
  public native void SetCredits(double credits);
}
