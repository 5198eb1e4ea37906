// Stand-in of the native core BlackboardMobile (stubs/bbmobile): process-wide pieces of the stand-in:
// the registered Java callbacks, logging, and the settings (a Java system property of the running JVM,
// read through JNI, else an environment variable).
#include "bbmobile_all.h"
#include "bbm_store.h"
#include <cstdio>
#include <cstdlib>
#include <dlfcn.h>
#include <jni.h>
#include <mutex>

namespace bbm {
std::map<std::string, std::any>& callbacks() {
    static std::map<std::string, std::any> c;
    return c;
}

void log(const std::string& line) {
    if (std::getenv("BBMOBILE_LOG")) std::fprintf(stderr, "[bbmobile] %s\n", line.c_str());
}

void notAnswered(const char* what) { log(std::string("not answered by the stand-in: ") + what); }

/** System.getProperty(name) of the JVM that loaded us, or "" (no JVM, or not set). */
static std::string systemProperty(const char* name) {
    typedef jint (*GetVMs)(JavaVM**, jsize, jsize*);
    GetVMs getVMs = (GetVMs)dlsym(RTLD_DEFAULT, "JNI_GetCreatedJavaVMs");
    if (!getVMs) return "";
    JavaVM* vm = nullptr; jsize n = 0;
    if (getVMs(&vm, 1, &n) != JNI_OK || n < 1 || !vm) return "";
    JNIEnv* env = nullptr; bool attached = false;
    if (vm->GetEnv((void**)&env, JNI_VERSION_1_6) != JNI_OK) {
        if (vm->AttachCurrentThread((void**)&env, nullptr) != JNI_OK) return "";
        attached = true;
    }
    std::string out;
    jclass sys = env->FindClass("java/lang/System");
    if (sys) {
        jmethodID get = env->GetStaticMethodID(sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
        jstring key = env->NewStringUTF(name);
        jstring v = get ? (jstring)env->CallStaticObjectMethod(sys, get, key) : nullptr;
        if (env->ExceptionCheck()) env->ExceptionClear();
        if (v) {
            const char* c = env->GetStringUTFChars(v, nullptr);
            out = c ? c : "";
            env->ReleaseStringUTFChars(v, c);
            env->DeleteLocalRef(v);
        }
        env->DeleteLocalRef(key);
        env->DeleteLocalRef(sys);
    } else if (env->ExceptionCheck()) env->ExceptionClear();
    if (attached) vm->DetachCurrentThread();
    return out;
}

std::string setting(const char* property, const char* envName) {
    std::string v = systemProperty(property);
    if (!v.empty()) return v;
    const char* e = std::getenv(envName);
    return e ? e : "";
}
} // namespace bbm
