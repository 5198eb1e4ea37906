// Stand-in of the live classroom engine's JNI library (libbbclassroom-jni.so), which
// com.dalrarel.classroom.impl.LibClassroomImpl loads. It supplies only the natives of the classroom's Java
// wrappers that the app calls (LibClassroomImpl, ClassroomWrapperImpl, ZebraModelWrapperImpl), doing their plain
// work: the library keeps the Java notifier it is handed, and a classroom is a native object handed to Java as
// the address of a shared pointer (NativeSharedPtr), copied for each roster and deleted when Java releases it.
// Connecting: the classroom asks the classroom (Jinx) address the session server's login named, with the auth
// token it handed out, for the room (GET <jinx address>, header Authorization: Bearer <token>; the answer is
// plain "key=value" lines: sessionUid, sessionName, address), through Java's own HTTP client (JNI), and reports
// its states to the notifier (classroom.connectionStateChanged, classroom.sessionUidChanged); leaving tells the
// address (DELETE) and reports DISCONNECTING then DISCONNECTED. A classroom that has joined no session has no
// shared-content library yet (getContent answers 0). No media. BBCLASSROOM_LOG=1 logs the connect's answer to stderr.
// The room's roster and raised hands are roster.cpp's, told of each join and leave (classroom.h).
#include <jni.h>
#include "classroom.h"
#include <cstdio>
#include <cstdlib>
#include <map>
#include <memory>
#include <mutex>
#include <sstream>
#include <string>

namespace {

struct Classroom {
    std::mutex mu;
    bool initialized = false;
    bool connected = false;
    int deviceClass = 0;        // APIConstants.ClassroomDeviceClass
    int connectError = 0;       // APIConstants.ClassroomConnectError of the last connect
    int myAddress = -32767;     // APIConstants.SpecialAddressIds.NONE until connected
    std::string server, authToken, sessionUid, sessionName;
};

// connection states (APIConstants.ClassroomConnectionState) and connect errors used here
enum { CONNECTING = 0, CONNECTED = 1, DISCONNECTING = 2, DISCONNECTED = 3 };
enum { NO_ERROR = 0, ACCESS_DENIED_ERROR = 2, CONFERENCE_NOT_FOUND_ERROR = 4, NETWORK_ERROR = 7 };

using ClassroomPtr = std::shared_ptr<Classroom>;

jobject notifier = nullptr;  // global reference to the Java NativeNotifier

ClassroomPtr& classroomAt(jlong address) { return *reinterpret_cast<ClassroomPtr*>(address); }

// the zebra (session) model a classroom hands out: it reads the classroom it belongs to
struct ZebraModel {
    ClassroomPtr classroom;
};

void notify(JNIEnv* env, const char* name, jlong value) {
    if (notifier == nullptr) return;
    jclass cls = env->GetObjectClass(notifier);
    jmethodID queue = env->GetMethodID(cls, "queueNotification", "(Ljava/lang/String;J)V");
    jstring jname = env->NewStringUTF(name);
    env->CallVoidMethod(notifier, queue, jname, value);
    env->DeleteLocalRef(jname);
    env->DeleteLocalRef(cls);
}

std::string str(JNIEnv* env, jstring s) {
    if (s == nullptr) return std::string();
    const char* c = env->GetStringUTFChars(s, nullptr);
    std::string r(c);
    env->ReleaseStringUTFChars(s, c);
    return r;
}

// One request through java.net.HttpURLConnection; answers the status (-1: no connection) and fills body.
int http(JNIEnv* env, const std::string& url, const char* method, const std::string& token, std::string& body) {
    jclass urlClass = env->FindClass("java/net/URL");
    jstring jurl = env->NewStringUTF(url.c_str());
    jobject u = env->NewObject(urlClass, env->GetMethodID(urlClass, "<init>", "(Ljava/lang/String;)V"), jurl);
    if (env->ExceptionCheck()) { env->ExceptionClear(); return -1; }
    jobject conn = env->CallObjectMethod(u, env->GetMethodID(urlClass, "openConnection", "()Ljava/net/URLConnection;"));
    if (env->ExceptionCheck()) { env->ExceptionClear(); return -1; }
    jclass connClass = env->FindClass("java/net/HttpURLConnection");
    jstring jmethod = env->NewStringUTF(method);
    env->CallVoidMethod(conn, env->GetMethodID(connClass, "setRequestMethod", "(Ljava/lang/String;)V"), jmethod);
    jstring key = env->NewStringUTF("Authorization");
    jstring value = env->NewStringUTF(("Bearer " + token).c_str());
    env->CallVoidMethod(conn, env->GetMethodID(connClass, "setRequestProperty", "(Ljava/lang/String;Ljava/lang/String;)V"), key, value);
    jint code = env->CallIntMethod(conn, env->GetMethodID(connClass, "getResponseCode", "()I"));
    if (env->ExceptionCheck()) { env->ExceptionClear(); return -1; }
    jobject in = env->CallObjectMethod(conn, env->GetMethodID(connClass, code < 400 ? "getInputStream" : "getErrorStream", "()Ljava/io/InputStream;"));
    if (env->ExceptionCheck()) { env->ExceptionClear(); in = nullptr; }
    if (in != nullptr) {
        jclass inClass = env->FindClass("java/io/InputStream");
        jbyteArray bytes = (jbyteArray) env->CallObjectMethod(in, env->GetMethodID(inClass, "readAllBytes", "()[B"));
        if (env->ExceptionCheck()) { env->ExceptionClear(); bytes = nullptr; }
        if (bytes != nullptr) {
            jsize n = env->GetArrayLength(bytes);
            body.resize(n);
            env->GetByteArrayRegion(bytes, 0, n, reinterpret_cast<jbyte*>(&body[0]));
        }
        env->CallVoidMethod(in, env->GetMethodID(inClass, "close", "()V"));
        if (env->ExceptionCheck()) env->ExceptionClear();
    }
    env->CallVoidMethod(conn, env->GetMethodID(connClass, "disconnect", "()V"));
    return code;
}

std::map<std::string, std::string> lines(const std::string& body) {
    std::map<std::string, std::string> m;
    std::istringstream in(body);
    std::string line;
    while (std::getline(in, line)) {
        auto eq = line.find('=');
        if (eq != std::string::npos) m[line.substr(0, eq)] = line.substr(eq + 1);
    }
    return m;
}

jstring jstr(JNIEnv* env, const std::string& s) { return s.empty() ? nullptr : env->NewStringUTF(s.c_str()); }

}  // namespace

// shared with the engine's other parts (classroom.h)
int classroomHttp(JNIEnv* env, const std::string& url, const char* method, const std::string& token, std::string& body) { return http(env, url, method, token, body); }
void classroomNotify(JNIEnv* env, const char* name, jlong value) { notify(env, name, value); }
const void* classroomKey(jlong address) { return classroomAt(address).get(); }

int classroomMyAddress(const void* classroom) { return static_cast<const Classroom*>(classroom)->myAddress; }

extern "C" {

// ---- LibClassroomImpl

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_LibClassroomImpl_setNotifierNative(JNIEnv* env, jobject, jobject n) {
    if (notifier != nullptr) env->DeleteGlobalRef(notifier);
    notifier = n == nullptr ? nullptr : env->NewGlobalRef(n);
}

// certificates and crash dumps: the stand-in opens no connection of its own and writes no dumps
JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_LibClassroomImpl_initializeSslNative(JNIEnv*, jobject, jstring) {}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_LibClassroomImpl_initializeBreakpadNative(JNIEnv*, jclass, jstring) {}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_LibClassroomImpl_createClassroomNative(JNIEnv*, jobject) {
    return reinterpret_cast<jlong>(new ClassroomPtr(std::make_shared<Classroom>()));
}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_LibClassroomImpl_copyClassroomNative(JNIEnv*, jobject, jlong address) {
    return reinterpret_cast<jlong>(new ClassroomPtr(classroomAt(address)));
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_LibClassroomImpl_deleteClassroomNative(JNIEnv*, jobject, jlong address) {
    delete reinterpret_cast<ClassroomPtr*>(address);
}

// ---- ClassroomWrapperImpl

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_initialize(JNIEnv*, jobject, jlong address) {
    classroomAt(address)->initialized = true;
}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getContent(JNIEnv*, jobject, jlong) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_isConnected(JNIEnv*, jobject, jlong address) {
    return classroomAt(address)->connected;
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_setDeviceClass(JNIEnv*, jobject, jlong address, jint type) {
    classroomAt(address)->deviceClass = type;
}

// server: the classroom (Jinx) address; sroompw: the auth token; profile: the network class
JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_connect(JNIEnv* env, jobject, jlong address, jstring server, jstring sroompw, jint) {
    ClassroomPtr c = classroomAt(address);
    {
        std::lock_guard<std::mutex> lock(c->mu);
        c->server = str(env, server);
        c->authToken = str(env, sroompw);
        c->connectError = NO_ERROR;
    }
    notify(env, "classroom.connectionStateChanged", CONNECTING);
    std::string body;
    int code = http(env, c->server, "GET", c->authToken, body);
    if (getenv("BBCLASSROOM_LOG")) fprintf(stderr, "[bbclassroom] connect %s: %d %s\n", c->server.c_str(), code, body.c_str());
    auto room = lines(body);
    if (code != 200 || room["sessionUid"].empty()) {
        c->connectError = code == 401 || code == 403 ? ACCESS_DENIED_ERROR : code == 404 ? CONFERENCE_NOT_FOUND_ERROR : NETWORK_ERROR;
        notify(env, "classroom.connectionStateChanged", DISCONNECTED);
        return;
    }
    {
        std::lock_guard<std::mutex> lock(c->mu);
        c->sessionUid = room["sessionUid"];
        c->sessionName = room["sessionName"];
        c->myAddress = std::stoi(room["address"]);
        c->connected = true;
    }
    rosterJoined(env, c.get(), c->server, c->authToken, c->myAddress);
    chatJoined(env, c.get(), c->server, c->authToken);
    notify(env, "classroom.connectionStateChanged", CONNECTED);
    notify(env, "classroom.sessionUidChanged", 0);
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_disconnect(JNIEnv* env, jobject, jlong address) {
    ClassroomPtr c = classroomAt(address);
    if (!c->connected) return;
    notify(env, "classroom.connectionStateChanged", DISCONNECTING);
    std::string body;
    http(env, c->server, "DELETE", c->authToken, body);
    {
        std::lock_guard<std::mutex> lock(c->mu);
        c->connected = false;
        c->myAddress = -32767;
    }
    rosterLeft(c.get());
    chatLeft(c.get());
    notify(env, "classroom.connectionStateChanged", DISCONNECTED);
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getConnectAttemptError(JNIEnv*, jobject, jlong address) {
    return classroomAt(address)->connectError;
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getMyAddress(JNIEnv*, jobject, jlong address) {
    return classroomAt(address)->myAddress;
}

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getSessionDisplayName(JNIEnv* env, jobject, jlong address) {
    return jstr(env, classroomAt(address)->sessionName);
}

// a connected classroom has a zebra model; one that is not has none (0)
JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getZebraModel(JNIEnv*, jobject, jlong address) {
    ClassroomPtr c = classroomAt(address);
    return c->connected ? reinterpret_cast<jlong>(new ZebraModel{c}) : 0;
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_deallocateZebraModel(JNIEnv*, jobject, jlong zebra) {
    delete reinterpret_cast<ZebraModel*>(zebra);
}

// ---- ZebraModelWrapperImpl

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_ZebraModelWrapperImpl_getSessionUID(JNIEnv* env, jobject, jlong zebra, jlong) {
    return jstr(env, reinterpret_cast<ZebraModel*>(zebra)->classroom->sessionUid);
}

}  // extern "C"
