// Stand-in of the live classroom engine (stubs/bbclassroom): what its parts share. classroom.cpp gives the others its
// HTTP request (through Java's client), its notifier and a classroom's identity (the object a Java classroom's native
// address names, one for all its copies); it tells roster.cpp and chat.cpp when a classroom has joined a room (at
// the classroom (Jinx) address, with the login's auth token) and when it has left it.
#pragma once
#include <jni.h>
#include <string>

int classroomHttp(JNIEnv* env, const std::string& url, const char* method, const std::string& token, std::string& body);
void classroomNotify(JNIEnv* env, const char* name, jlong value);
const void* classroomKey(jlong classroomAddress);

void rosterJoined(JNIEnv* env, const void* classroom, const std::string& jinxUrl, const std::string& authToken, int myAddress);
void rosterLeft(const void* classroom);
void chatJoined(JNIEnv* env, const void* classroom, const std::string& jinxUrl, const std::string& authToken);
void chatLeft(const void* classroom);
// the participant address the classroom gave this client (APIConstants.SpecialAddressIds.NONE until connected)
int classroomMyAddress(const void* classroom);
