// The classroom engine stand-in's chat (stubs/bbclassroom): the natives of ChatFeatureWrapperImpl,
// ChatMessageWrapperImpl and the chat parts of ClassroomWrapperImpl (getChatModel, deallocateChatModel,
// deallocateChatMessage). A classroom in a room keeps the room's chat: when it has joined (classroom.cpp's connect
// calls chatJoined) it reads the room's messages from the session server (GET <classroom address>/chat?after=<last
// id>, with the login's auth token; one message a line, "id=..&from=..&name=..&to=..&announcement=..&time=..&body=..",
// values URL-encoded); a message sent goes to the session server (POST <classroom address>/chat?to=room|allrooms|
// moderators|participants&announcement=0|1&body=..[&recipients=<address>..]) on a thread of its own, after which the
// classroom reads what the room got since its last message (its own message among them) and tells the app of each
// new one (notification chat.messageReceived, with the message's id). Leaving the room (chatLeft) drops the chat.
// The chat model and each message are native objects handed to Java as an address, deleted when Java releases them.
#include <jni.h>
#include <cstdio>
#include <cstdlib>
#include <deque>
#include <map>
#include <memory>
#include <mutex>
#include <sstream>
#include <string>
#include <thread>
#include <vector>

#include "classroom.h"

namespace {

struct Message {
    int id = 0;
    int from = 0;
    std::string fromName, to, body;
    std::vector<std::pair<int, std::string>> recipients;
    bool announcement = false;
    long long time = 0;
};
using MessagePtr = std::shared_ptr<Message>;

// the chat of one classroom: the room's messages in order, and the ids not yet taken by getNextMessage
struct Chat {
    std::mutex mu;
    std::string jinx, token;
    std::vector<MessagePtr> messages;
    std::deque<int> unread;
    bool typing = false;
};
using ChatPtr = std::shared_ptr<Chat>;

struct ChatModel {
    ChatPtr chat;
};

// the chat of each classroom in a room, from its join to its leaving
std::mutex chatsMu;
std::map<const void*, ChatPtr> chats;

ChatPtr chatOf(const void* classroom) {
    std::lock_guard<std::mutex> lock(chatsMu);
    auto it = chats.find(classroom);
    return it == chats.end() ? nullptr : it->second;
}

ChatModel* modelAt(jlong address) { return reinterpret_cast<ChatModel*>(address); }
MessagePtr& messageAt(jlong address) { return *reinterpret_cast<MessagePtr*>(address); }

std::string str(JNIEnv* env, jstring s) {
    const char* c = env->GetStringUTFChars(s, nullptr);
    std::string r(c);
    env->ReleaseStringUTFChars(s, c);
    return r;
}

std::string decode(const std::string& s) {
    std::string r;
    for (size_t i = 0; i < s.size(); i++) {
        if (s[i] == '+') r += ' ';
        else if (s[i] == '%' && i + 2 < s.size()) { r += (char) std::strtol(s.substr(i + 1, 2).c_str(), nullptr, 16); i += 2; }
        else r += s[i];
    }
    return r;
}

std::string encode(const std::string& s) {
    static const char* hex = "0123456789ABCDEF";
    std::string r;
    for (unsigned char ch : s) {
        if (isalnum(ch) || ch == '-' || ch == '_' || ch == '.' || ch == '~') r += (char) ch;
        else { r += '%'; r += hex[ch >> 4]; r += hex[ch & 15]; }
    }
    return r;
}

MessagePtr parse(const std::string& line) {
    auto m = std::make_shared<Message>();
    std::istringstream in(line);
    std::string pair;
    while (std::getline(in, pair, '&')) {
        auto eq = pair.find('=');
        if (eq == std::string::npos) continue;
        std::string key = pair.substr(0, eq), value = decode(pair.substr(eq + 1));
        if (key == "id") m->id = std::atoi(value.c_str());
        else if (key == "from") m->from = std::atoi(value.c_str());
        else if (key == "name") m->fromName = value;
        else if (key == "to") m->to = value;
        else if (key == "time") m->time = std::atoll(value.c_str());
        else if (key == "body") m->body = value;
        else if (key == "announcement") m->announcement = value == "1";
        else if (key == "recipient") {  // "<address>:<name>"
            auto colon = value.find(':');
            m->recipients.emplace_back(std::atoi(value.substr(0, colon).c_str()), value.substr(colon + 1));
        }
    }
    return m->id > 0 ? m : nullptr;
}

// reads what the room's chat got after the last message this chat holds; tells the app of each new one if asked
void fetch(JNIEnv* env, const ChatPtr& chat, bool tell) {
    int after;
    {
        std::lock_guard<std::mutex> lock(chat->mu);
        after = chat->messages.empty() ? 0 : chat->messages.back()->id;
    }
    std::string body;
    int code = classroomHttp(env, chat->jinx + "/chat?after=" + std::to_string(after), "GET", chat->token, body);
    if (getenv("BBCLASSROOM_LOG")) fprintf(stderr, "[bbclassroom] chat after %d: %d %s\n", after, code, body.c_str());
    if (code != 200) return;
    std::vector<int> added;
    {
        std::lock_guard<std::mutex> lock(chat->mu);
        std::istringstream in(body);
        std::string line;
        while (std::getline(in, line)) {
            MessagePtr m = parse(line);
            if (m && (chat->messages.empty() || m->id > chat->messages.back()->id)) {
                chat->messages.push_back(m);
                chat->unread.push_back(m->id);
                added.push_back(m->id);
            }
        }
    }
    if (tell) for (int id : added) classroomNotify(env, "chat.messageReceived", id);
}

// sends one message to the room's chat on a thread of its own, then reads the room's new messages
void send(JNIEnv* env, jlong model, const std::string& query) {
    ChatPtr chat = modelAt(model)->chat;
    JavaVM* vm;
    env->GetJavaVM(&vm);
    std::thread([vm, chat, query] {
        JNIEnv* tenv;
        vm->AttachCurrentThread(reinterpret_cast<void**>(&tenv), nullptr);
        std::string body;
        int code = classroomHttp(tenv, chat->jinx + "/chat?" + query, "POST", chat->token, body);
        if (getenv("BBCLASSROOM_LOG")) fprintf(stderr, "[bbclassroom] chat send: %d %s\n", code, body.c_str());
        if (code == 200) fetch(tenv, chat, true);
        vm->DetachCurrentThread();
    }).detach();
}

jlong handOut(const MessagePtr& m) { return m ? reinterpret_cast<jlong>(new MessagePtr(m)) : 0; }

jclass pairClass = nullptr;
jmethodID pairInit = nullptr;

jobject pair(JNIEnv* env, int address, const std::string& name) {
    jstring jname = env->NewStringUTF(name.c_str());
    jobject p = env->NewObject(pairClass, pairInit, address, jname);
    env->DeleteLocalRef(jname);
    return p;
}

void addPairs(JNIEnv* env, jobject list, const std::vector<std::pair<int, std::string>>& pairs) {
    jclass listClass = env->GetObjectClass(list);
    jmethodID add = env->GetMethodID(listClass, "add", "(Ljava/lang/Object;)Z");
    for (auto& p : pairs) {
        jobject o = pair(env, p.first, p.second);
        env->CallBooleanMethod(list, add, o);
        env->DeleteLocalRef(o);
    }
    env->DeleteLocalRef(listClass);
}

}  // namespace

// a classroom has joined a room: its chat starts with the messages the room holds
void chatJoined(JNIEnv* env, const void* classroom, const std::string& jinxUrl, const std::string& authToken) {
    auto chat = std::make_shared<Chat>();
    chat->jinx = jinxUrl;
    chat->token = authToken;
    {
        std::lock_guard<std::mutex> lock(chatsMu);
        chats[classroom] = chat;
    }
    fetch(env, chat, false);
}

void chatLeft(const void* classroom) {
    std::lock_guard<std::mutex> lock(chatsMu);
    chats.erase(classroom);
}

extern "C" {

// ---- ClassroomWrapperImpl: the chat model of a classroom in the room (0 when it is not)

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_getChatModel(JNIEnv*, jobject, jlong address) {
    ChatPtr chat = chatOf(classroomKey(address));
    return chat ? reinterpret_cast<jlong>(new ChatModel{chat}) : 0;
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_deallocateChatModel(JNIEnv*, jobject, jlong model) {
    delete modelAt(model);
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ClassroomWrapperImpl_deallocateChatMessage(JNIEnv*, jobject, jlong msg) {
    delete reinterpret_cast<MessagePtr*>(msg);
}

// ---- ChatFeatureWrapperImpl (the second argument is the classroom's address)

// the session server sets no private chat mode for a room here: participants may chat privately, unsupervised
JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_privateChatSupervisedSession(JNIEnv*, jobject, jlong, jlong) {
    return false;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_privateChatRestrictedSession(JNIEnv*, jobject, jlong, jlong) {
    return false;
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_setTypingActive(JNIEnv*, jobject, jlong model, jlong, jboolean active) {
    std::lock_guard<std::mutex> lock(modelAt(model)->chat->mu);
    modelAt(model)->chat->typing = active;
}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_getMessageForID(JNIEnv*, jobject, jlong model, jint id) {
    ChatPtr chat = modelAt(model)->chat;
    std::lock_guard<std::mutex> lock(chat->mu);
    for (auto& m : chat->messages) if (m->id == id) return handOut(m);
    return 0;
}

JNIEXPORT jlongArray JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_getAllMessages(JNIEnv* env, jobject, jlong model) {
    ChatPtr chat = modelAt(model)->chat;
    std::lock_guard<std::mutex> lock(chat->mu);
    std::vector<jlong> out;
    for (auto& m : chat->messages) out.push_back(handOut(m));
    jlongArray array = env->NewLongArray(out.size());
    env->SetLongArrayRegion(array, 0, out.size(), out.data());
    return array;
}

// the oldest message the app has not taken yet, or 0
JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_getNextMessage(JNIEnv*, jobject, jlong model) {
    ChatPtr chat = modelAt(model)->chat;
    std::lock_guard<std::mutex> lock(chat->mu);
    while (!chat->unread.empty()) {
        int id = chat->unread.front();
        chat->unread.pop_front();
        for (auto& m : chat->messages) if (m->id == id) return handOut(m);
    }
    return 0;
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_sendMessageToParticipants(JNIEnv* env, jobject, jlong model, jlong, jstring message, jintArray addresses) {
    std::string query = "to=participants&announcement=0&body=" + encode(str(env, message));
    jsize n = env->GetArrayLength(addresses);
    std::vector<jint> a(n);
    env->GetIntArrayRegion(addresses, 0, n, a.data());
    for (jint address : a) query += "&recipients=" + std::to_string(address);
    send(env, model, query);
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_sendMessageToCurrentRoom(JNIEnv* env, jobject, jlong model, jlong, jstring message, jboolean announcement) {
    send(env, model, std::string("to=room&announcement=") + (announcement ? "1" : "0") + "&body=" + encode(str(env, message)));
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_sendMessageToAllRooms(JNIEnv* env, jobject, jlong model, jlong, jstring message, jboolean announcement) {
    send(env, model, std::string("to=allrooms&announcement=") + (announcement ? "1" : "0") + "&body=" + encode(str(env, message)));
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatFeatureWrapperImpl_sendMessageToAllModerators(JNIEnv* env, jobject, jlong model, jlong, jstring message, jboolean announcement) {
    send(env, model, std::string("to=moderators&announcement=") + (announcement ? "1" : "0") + "&body=" + encode(str(env, message)));
}

// ---- ChatMessageWrapperImpl

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_nativeClassInit(JNIEnv* env, jclass) {
    jclass cls = env->FindClass("com/dalrarel/classroom/ChatMessage$ChatAddressPair");
    if (pairClass != nullptr) env->DeleteGlobalRef(pairClass);
    pairClass = (jclass) env->NewGlobalRef(cls);
    pairInit = env->GetMethodID(pairClass, "<init>", "(ILjava/lang/String;)V");
    env->DeleteLocalRef(cls);
}

JNIEXPORT jint JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_getMsgID(JNIEnv*, jobject, jlong msg) {
    return messageAt(msg)->id;
}

JNIEXPORT jstring JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_getBody(JNIEnv* env, jobject, jlong msg) {
    return env->NewStringUTF(messageAt(msg)->body.c_str());
}

JNIEXPORT jobject JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_getFrom(JNIEnv* env, jobject, jlong msg) {
    return pair(env, messageAt(msg)->from, messageAt(msg)->fromName);
}

JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_getRecipients(JNIEnv* env, jobject, jlong msg, jobject out) {
    addPairs(env, out, messageAt(msg)->recipients);
}

// the server hands no message's blind copies to a participant
JNIEXPORT void JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_getBccs(JNIEnv*, jobject, jlong, jobject) {}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_isToRoom(JNIEnv*, jobject, jlong msg) {
    return messageAt(msg)->to == "room";
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_isToAllRooms(JNIEnv*, jobject, jlong msg) {
    return messageAt(msg)->to == "allrooms";
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_isAnnouncement(JNIEnv*, jobject, jlong msg) {
    return messageAt(msg)->announcement;
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_isToAllModerators(JNIEnv*, jobject, jlong msg) {
    return messageAt(msg)->to == "moderators";
}

JNIEXPORT jboolean JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_isPrivate(JNIEnv*, jobject, jlong msg) {
    return messageAt(msg)->to == "participants";
}

JNIEXPORT jlong JNICALL Java_com_dalrarel_classroom_impl_ChatMessageWrapperImpl_getTimestamp(JNIEnv*, jobject, jlong msg) {
    return messageAt(msg)->time;
}

}  // extern "C"
