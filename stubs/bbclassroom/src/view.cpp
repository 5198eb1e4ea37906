// Stand-in of the live classroom engine's JNI library (stubs/bbclassroom): the classroom's view model
// (ClassroomWrapperImpl.getViewModel, ViewModelWrapperImpl), what the session screen shows in its main view: the
// talkers' video (MODE_NONE, at the start), the whiteboard or an application share, and who switched it last. One
// view state a classroom (all Java copies of it share it); a switch the client asks for is taken and kept.
#include <jni.h>
#include <map>
#include <mutex>
#include "classroom.h"

namespace {

enum { MODE_NONE = 1, MODE_WHITEBOARD = 2, MODE_APPSHARE = 3 };  // APIConstants.ViewMode
const int ADDRESS_NONE = -32767;                                  // APIConstants.SpecialAddressIds.NONE

struct ViewState {
    int mode = MODE_NONE;
    int initiator = ADDRESS_NONE;
};

// the view model handed to Java: the classroom it shows
struct ViewModel {
    const void* classroom;
};

std::mutex mu;
std::map<const void*, ViewState> views;

ViewModel* model(jlong address) { return reinterpret_cast<ViewModel*>(address); }

}  // namespace

extern "C" {

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getViewModel(JNIEnv*, jobject, jlong address) {
    std::lock_guard<std::mutex> lock(mu);
    const void* classroom = classroomKey(address);
    views[classroom];
    return reinterpret_cast<jlong>(new ViewModel{classroom});
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_deallocateViewModel(JNIEnv*, jobject, jlong view) {
    delete model(view);
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ViewModelWrapperImpl_getViewMode(JNIEnv*, jobject, jlong view) {
    std::lock_guard<std::mutex> lock(mu);
    return views[model(view)->classroom].mode;
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ViewModelWrapperImpl_getViewInitiator(JNIEnv*, jobject, jlong view) {
    std::lock_guard<std::mutex> lock(mu);
    return views[model(view)->classroom].initiator;
}

// a known mode switches the view, by this client
JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ViewModelWrapperImpl_requestModeSwitch(JNIEnv*, jobject, jlong view, jint mode) {
    if (mode < MODE_NONE || mode > MODE_APPSHARE) return false;
    std::lock_guard<std::mutex> lock(mu);
    ViewState& state = views[model(view)->classroom];
    state.mode = mode;
    state.initiator = classroomMyAddress(model(view)->classroom);
    return true;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ViewModelWrapperImpl_checkModeSwitchPermitted(JNIEnv*, jobject, jlong, jint mode) {
    return mode >= MODE_NONE && mode <= MODE_APPSHARE;
}

}  // extern "C"
