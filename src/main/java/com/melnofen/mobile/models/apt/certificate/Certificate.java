package com.melnofen.mobile.models.apt.certificate;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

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

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Certificate> list) {
        for (int i = 0; i < list.size(); i++) {
            Certificate slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Certificate put(@ByRef Certificate other);
}
