// Stand-in of the native core BlackboardMobile (stubs/bbmobile): helpers for the hand-written services to
// fill models by the names their Get<X> members read (what Set<X> would store), whatever form (const char*
// or std::string, T* or std::shared_ptr<T>) the peers give those members.
#pragma once
#include "bbmobile_base.h"
#include "bbm_store.h"

namespace bbm {
inline void set(BBMobileSDK::BBObject& o, const char* k, const std::string& v) { o.props_[k] = v; }
inline void set(BBMobileSDK::BBObject& o, const char* k, const char* v) { o.props_[k] = str(v); }
inline void set(BBMobileSDK::BBObject& o, const char* k, int v) { o.props_[k] = (long long)v; }
inline void set(BBMobileSDK::BBObject& o, const char* k, long long v) { o.props_[k] = v; }
inline void set(BBMobileSDK::BBObject& o, const char* k, bool v) { o.props_[k] = v; }
inline void set(BBMobileSDK::BBObject& o, const char* k, double v) { o.props_[k] = v; }
template<class T> void set(BBMobileSDK::BBObject& o, const char* k, const std::shared_ptr<T>& v) { o.props_[k] = v; }
template<class T> void set(BBMobileSDK::BBObject& o, const char* k, const std::vector<T>& v) { o.props_[k] = v; }

/** A text column of a row, or "". */
inline std::string col(const Row& r, const char* name) { auto it = r.find(name); return it == r.end() ? std::string() : it->second; }

/** The response for a call made while nobody is signed in. */
template<class T> std::shared_ptr<T> needSignIn() { return error<T>(3, "Sign in first."); }
}
