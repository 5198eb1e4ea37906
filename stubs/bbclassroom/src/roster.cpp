// Stand-in of the live classroom engine (stubs/bbclassroom): the room's roster and raised hands, the natives of
// com.dalrarel.classroom's roster, room, participant, permission and hand-raise wrappers that the app calls
// (ClassroomWrapperImpl's getParticipant, getRoom, getRoomList, isMe, getHandRaiseModule, isRecording,
// mayChangeRecorderState and their deallocators; RoomWrapperImpl; ParticipantWrapperImpl; PermissionWrapperImpl;
// HandRaiseWrapperImpl, which the session screen reads once the call is established).
// The roster is the room's participants as the session server reports them: when a classroom has joined a room
// (classroom.cpp's connect), it asks the classroom (Jinx) address for the roster (GET <jinx>/roster, with the
// login's auth token; one line a participant, "participant=<address>;<moderator 1|0>;<hand index>;<permissions>;<display
// name>", the permissions its role gives, comma-separated),
// keeps it, and tells the notifier that each one is in the room (participant.roomChanged). Raising or lowering the
// student's hand goes to the session server (PUT / DELETE <jinx>/hand, on a thread of its own, as the engine's
// network work runs), whose answer is the roster again: the roster takes it, and the notifier hears of each hand
// that changed (hand.index.annotation with the participant's address) and of the count (hand.count).
// All participants are in the main room (group 0). A participant, room, permission or hand-raise module handed to
// Java is a small native object naming its classroom (and address), read against the roster as it is now, and
// deleted when Java releases it. A participant holds the permissions the roster gives it. No recording runs
// (isRecording: false).
#include <jni.h>
#include "classroom.h"

#include <map>
#include <mutex>
#include <sstream>
#include <string>
#include <thread>
#include <vector>

namespace {

struct Member {
    int address = 0;
    bool moderator = false;
    int hand = 0;   // 0 lowered, else the place among the raised hands
    std::string permissions;   // ",<name>,<name>,"
    std::string name;
};

struct Roster {
    std::string jinx, token;
    int me = 0;
    std::vector<Member> members;
};

std::mutex mu;
std::map<const void*, Roster> rosters;   // by classroom

struct ParticipantRef { const void* classroom; int address; };
struct RoomRef { const void* classroom; int group; };
struct PermissionRef { std::string name; bool granted; };
struct HandRaiseRef { const void* classroom; };

const int MAIN_GROUP = 0;

std::vector<Member> parse(const std::string& body) {
    std::vector<Member> members;
    std::istringstream in(body);
    std::string line;
    while (std::getline(in, line)) {
        if (line.rfind("participant=", 0) != 0) continue;
        std::istringstream f(line.substr(12));
        std::string address, moderator, hand, permissions, name;
        std::getline(f, address, ';');
        std::getline(f, moderator, ';');
        std::getline(f, hand, ';');
        std::getline(f, permissions, ';');
        std::getline(f, name);
        Member m;
        m.address = std::stoi(address);
        m.moderator = moderator == "1";
        m.hand = std::stoi(hand);
        m.permissions = "," + permissions + ",";
        m.name = name;
        members.push_back(m);
    }
    return members;
}

// a copy of a participant as the roster has it now; false if it is not in the room
bool member(const void* classroom, int address, Member& out) {
    std::lock_guard<std::mutex> lock(mu);
    auto r = rosters.find(classroom);
    if (r == rosters.end()) return false;
    for (auto& m : r->second.members) {
        if (m.address == address) { out = m; return true; }
    }
    return false;
}

ParticipantRef& participantAt(jlong p) { return *reinterpret_cast<ParticipantRef*>(p); }
RoomRef& roomAt(jlong p) { return *reinterpret_cast<RoomRef*>(p); }
PermissionRef& permissionAt(jlong p) { return *reinterpret_cast<PermissionRef*>(p); }

jlongArray members(JNIEnv* env, const void* classroom) {
    std::vector<jlong> refs;
    {
        std::lock_guard<std::mutex> lock(mu);
        auto r = rosters.find(classroom);
        if (r != rosters.end()) {
            for (auto& m : r->second.members) refs.push_back(reinterpret_cast<jlong>(new ParticipantRef{classroom, m.address}));
        }
    }
    jlongArray a = env->NewLongArray(refs.size());
    if (!refs.empty()) env->SetLongArrayRegion(a, 0, refs.size(), refs.data());
    return a;
}

// Sends my hand's change to the session server and takes the roster it answers; tells the notifier what changed.
void sendHand(JavaVM* vm, const void* classroom, bool raise) {
    JNIEnv* env = nullptr;
    vm->AttachCurrentThread(reinterpret_cast<void**>(&env), nullptr);
    std::string jinx, token;
    {
        std::lock_guard<std::mutex> lock(mu);
        auto r = rosters.find(classroom);
        if (r != rosters.end()) { jinx = r->second.jinx; token = r->second.token; }
    }
    std::string body;
    if (!jinx.empty() && classroomHttp(env, jinx + "/hand", raise ? "PUT" : "DELETE", token, body) == 200) {
        std::vector<int> changed;
        {
            std::lock_guard<std::mutex> lock(mu);
            auto r = rosters.find(classroom);
            if (r != rosters.end()) {
                std::map<int, int> before;
                for (auto& m : r->second.members) before[m.address] = m.hand;
                r->second.members = parse(body);
                for (auto& m : r->second.members) {
                    if (before.find(m.address) == before.end() || before[m.address] != m.hand) changed.push_back(m.address);
                }
            }
        }
        for (int address : changed) classroomNotify(env, "hand.index.annotation", address);
        if (!changed.empty()) classroomNotify(env, "hand.count", 0);
    }
    vm->DetachCurrentThread();
}

void handInBackground(JNIEnv* env, jlong module, bool raise) {
    JavaVM* vm = nullptr;
    env->GetJavaVM(&vm);
    const void* classroom = reinterpret_cast<HandRaiseRef*>(module)->classroom;
    std::thread(sendHand, vm, classroom, raise).detach();
}

jstring jstr(JNIEnv* env, const std::string& s) { return env->NewStringUTF(s.c_str()); }

}  // namespace

// ---- told by classroom.cpp

void rosterJoined(JNIEnv* env, const void* classroom, const std::string& jinxUrl, const std::string& authToken, int myAddress) {
    std::string body;
    int code = classroomHttp(env, jinxUrl + "/roster", "GET", authToken, body);
    std::vector<int> addresses;
    {
        std::lock_guard<std::mutex> lock(mu);
        Roster& r = rosters[classroom];
        r.jinx = jinxUrl;
        r.token = authToken;
        r.me = myAddress;
        r.members = code == 200 ? parse(body) : std::vector<Member>();
        for (auto& m : r.members) addresses.push_back(m.address);
    }
    for (int address : addresses) classroomNotify(env, "participant.roomChanged", address);
}

void rosterLeft(const void* classroom) {
    std::lock_guard<std::mutex> lock(mu);
    rosters.erase(classroom);
}

extern "C" {

// ---- ClassroomWrapperImpl: the roster's part

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getParticipant(JNIEnv*, jobject, jlong c, jint uid) {
    Member m;
    return member(classroomKey(c), uid, m) ? reinterpret_cast<jlong>(new ParticipantRef{classroomKey(c), uid}) : 0;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_isMe(JNIEnv*, jobject, jlong c, jint uid) {
    std::lock_guard<std::mutex> lock(mu);
    auto r = rosters.find(classroomKey(c));
    return r != rosters.end() && r->second.me == uid;
}

// the main room, while the classroom is in one
JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getRoom(JNIEnv*, jobject, jlong c, jint group) {
    std::lock_guard<std::mutex> lock(mu);
    bool in = rosters.find(classroomKey(c)) != rosters.end();
    return in && group == MAIN_GROUP ? reinterpret_cast<jlong>(new RoomRef{classroomKey(c), MAIN_GROUP}) : 0;
}

JNIEXPORT jlongArray JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getRoomList(JNIEnv* env, jobject, jlong c) {
    std::lock_guard<std::mutex> lock(mu);
    if (rosters.find(classroomKey(c)) == rosters.end()) return env->NewLongArray(0);
    jlong room = reinterpret_cast<jlong>(new RoomRef{classroomKey(c), MAIN_GROUP});
    jlongArray a = env->NewLongArray(1);
    env->SetLongArrayRegion(a, 0, 1, &room);
    return a;
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_deallocateParticipant(JNIEnv*, jobject, jlong p) {
    delete reinterpret_cast<ParticipantRef*>(p);
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_deallocateRoom(JNIEnv*, jobject, jlong p) {
    delete reinterpret_cast<RoomRef*>(p);
}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getHandRaiseModule(JNIEnv*, jobject, jlong c) {
    std::lock_guard<std::mutex> lock(mu);
    bool in = rosters.find(classroomKey(c)) != rosters.end();
    return in ? reinterpret_cast<jlong>(new HandRaiseRef{classroomKey(c)}) : 0;
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_deallocateHandRaiseModule(JNIEnv*, jobject, jlong p) {
    delete reinterpret_cast<HandRaiseRef*>(p);
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_isRecording(JNIEnv*, jobject, jlong) {
    return false;
}

// the recorder is the moderators' (the course's instructors')
JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_mayChangeRecorderState(JNIEnv*, jobject, jlong c) {
    std::lock_guard<std::mutex> lock(mu);
    auto r = rosters.find(classroomKey(c));
    if (r == rosters.end()) return false;
    for (auto& m : r->second.members) if (m.address == r->second.me) return m.moderator;
    return false;
}

// ---- RoomWrapperImpl

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_RoomWrapperImpl_getName(JNIEnv* env, jobject, jlong) {
    return jstr(env, "");
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_RoomWrapperImpl_getGroupID(JNIEnv*, jobject, jlong room) {
    return roomAt(room).group;
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_RoomWrapperImpl_getSize(JNIEnv*, jobject, jlong room) {
    std::lock_guard<std::mutex> lock(mu);
    auto r = rosters.find(roomAt(room).classroom);
    return r == rosters.end() ? 0 : (jint) r->second.members.size();
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_RoomWrapperImpl_isEmpty(JNIEnv* env, jobject self, jlong room) {
    return Java_com_dalrarel_classroom_impl_RoomWrapperImpl_getSize(env, self, room) == 0;
}

// everyone in the room is seen (no hidden participants here)
JNIEXPORT jlongArray JNICALL Java_com_dalrarel_classroom_impl_RoomWrapperImpl_getVisibleMembers(JNIEnv* env, jobject, jlong room) {
    return members(env, roomAt(room).classroom);
}

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_RoomWrapperImpl_toString(JNIEnv* env, jobject, jlong room) {
    return jstr(env, "room " + std::to_string(roomAt(room).group));
}

// ---- ParticipantWrapperImpl

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getAddress(JNIEnv*, jobject, jlong p) {
    return participantAt(p).address;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_isVisible(JNIEnv*, jobject, jlong p) {
    Member m;
    return member(participantAt(p).classroom, participantAt(p).address, m);
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_isMe(JNIEnv*, jobject, jlong p) {
    std::lock_guard<std::mutex> lock(mu);
    auto r = rosters.find(participantAt(p).classroom);
    return r != rosters.end() && r->second.me == participantAt(p).address;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_isModerator(JNIEnv*, jobject, jlong p) {
    Member m;
    return member(participantAt(p).classroom, participantAt(p).address, m) && m.moderator;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_isPresenter(JNIEnv* env, jobject self, jlong p) {
    return Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_isModerator(env, self, p);
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getRoomID(JNIEnv*, jobject, jlong) {
    return MAIN_GROUP;
}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getRoom(JNIEnv*, jobject, jlong p) {
    Member m;
    return member(participantAt(p).classroom, participantAt(p).address, m)
            ? reinterpret_cast<jlong>(new RoomRef{participantAt(p).classroom, MAIN_GROUP}) : 0;
}

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getName(JNIEnv* env, jobject, jlong p) {
    Member m;
    member(participantAt(p).classroom, participantAt(p).address, m);
    return jstr(env, m.name);
}

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getDisplayName(JNIEnv* env, jobject self, jlong p) {
    return Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getName(env, self, p);
}

// hand.index.annotation: the hand's place (0 lowered); no other number is annotated here
JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getAnnotationInt(JNIEnv* env, jobject, jlong p, jstring annotation) {
    const char* a = env->GetStringUTFChars(annotation, nullptr);
    bool hand = std::string(a) == "hand.index.annotation";
    env->ReleaseStringUTFChars(annotation, a);
    Member m;
    return hand && member(participantAt(p).classroom, participantAt(p).address, m) ? m.hand : 0;
}

// no participant is muted by a moderator or away here
JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getAnnotationBoolean(JNIEnv*, jobject, jlong, jstring) {
    return false;
}

// no profile picture is shared here
JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getAnnotationString(JNIEnv* env, jobject, jlong, jstring) {
    return jstr(env, "");
}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_getPermissionForName(JNIEnv* env, jobject, jlong p, jstring feature) {
    const char* f = env->GetStringUTFChars(feature, nullptr);
    std::string name(f);
    env->ReleaseStringUTFChars(feature, f);
    Member m;
    if (!member(participantAt(p).classroom, participantAt(p).address, m)) return 0;
    bool granted = m.permissions.find("," + name + ",") != std::string::npos;
    return reinterpret_cast<jlong>(new PermissionRef{name, granted});
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_deallocatePermission(JNIEnv*, jobject, jlong p) {
    delete reinterpret_cast<PermissionRef*>(p);
}

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_ParticipantWrapperImpl_toString(JNIEnv* env, jobject, jlong p) {
    Member m;
    member(participantAt(p).classroom, participantAt(p).address, m);
    return jstr(env, std::to_string(participantAt(p).address) + " " + m.name);
}

// ---- PermissionWrapperImpl

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_PermissionWrapperImpl_getName(JNIEnv* env, jobject, jlong p) {
    return jstr(env, permissionAt(p).name);
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_PermissionWrapperImpl_isGranted(JNIEnv*, jobject, jlong p) {
    return permissionAt(p).granted;
}

// ---- HandRaiseWrapperImpl

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_HandRaiseWrapperImpl_raiseMyHand(JNIEnv* env, jobject, jlong module) {
    handInBackground(env, module, true);
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_HandRaiseWrapperImpl_lowerMyHand(JNIEnv* env, jobject, jlong module) {
    handInBackground(env, module, false);
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_HandRaiseWrapperImpl_getRaisedHandCount(JNIEnv*, jobject, jlong module) {
    std::lock_guard<std::mutex> lock(mu);
    auto r = rosters.find(reinterpret_cast<HandRaiseRef*>(module)->classroom);
    int n = 0;
    if (r != rosters.end()) for (auto& m : r->second.members) if (m.hand > 0) n++;
    return n;
}

}  // extern "C"
