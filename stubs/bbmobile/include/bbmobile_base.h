// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the hand-written base that the generated
// headers build on. Every BBMobileSDK class holds its values in props_ (a model gives back what is set on
// it); SmartPtrAdapter<T> carries the peers' @SmartPtr values as std::shared_ptr<T> through JavaCPP's
// generated JNI code; the bbm:: helpers are used by the generated bodies and the hand-written services.
#pragma once
#include <any>
#include <cstddef>
#include <cstdlib>
#include <cstring>
#include <functional>
#include <map>
#include <memory>
#include <string>
#include <type_traits>
#include <utility>
#include <vector>

#define BBM_WEAK __attribute__((weak))

namespace BBMobileSDK {
class BBObject {
public:
    std::map<std::string, std::any> props_;
};
}

namespace bbm {
typedef std::map<std::string, std::any> Props;

inline std::string str(const char* s) { return s ? std::string(s) : std::string(); }

template<class S> bool convert(const std::any& a, S& out) {
    if (const S* p = std::any_cast<S>(&a)) { out = *p; return true; }
    if constexpr (std::is_arithmetic<S>::value) {
        if (const long long* p = std::any_cast<long long>(&a)) { out = (S)*p; return true; }
        if (const bool* p = std::any_cast<bool>(&a)) { out = (S)*p; return true; }
        if (const double* p = std::any_cast<double>(&a)) { out = (S)*p; return true; }
        if (const std::string* p = std::any_cast<std::string>(&a)) { out = (S)std::atof(p->c_str()); return true; }
    }
    if constexpr (std::is_same<S, std::string>::value) {
        if (const long long* p = std::any_cast<long long>(&a)) { out = std::to_string(*p); return true; }
        if (const bool* p = std::any_cast<bool>(&a)) { out = *p ? "true" : "false"; return true; }
        if (const double* p = std::any_cast<double>(&a)) { out = std::to_string(*p); return true; }
    }
    return false;
}

/** The value kept under key (or alt), or an empty one. */
template<class S> S get(const Props& props, const char* key, const char* alt) {
    S out{};
    auto it = props.find(key);
    if (it != props.end() && convert(it->second, out)) return out;
    if (alt && *alt) {
        it = props.find(alt);
        if (it != props.end() && convert(it->second, out)) return out;
    }
    return S{};
}

/** A C string kept in props (for getters without @StdString): it lives as long as the object. */
inline const char* cstr(Props& props, const char* key, const char* alt) {
    std::string v = get<std::string>(props, key, alt);
    std::string k = std::string("\x01") + key;   // a copy of the text, beside the value
    props[k] = v;
    return std::any_cast<std::string>(&props[k])->c_str();
}

template<class T> std::shared_ptr<T> copyOf(const T* p) { return p ? std::make_shared<T>(*p) : std::shared_ptr<T>(); }
template<class T> T deref(const std::shared_ptr<T>& p) { return p ? *p : T(); }

/** A value that some peers read as a number and others as text. */
class Multi {
public:
    explicit Multi(const std::string& s) : s(s) { }
    operator std::string() const { return s; }
    operator const char*() const {   // outlives this temporary: JavaCPP reads it after the call
        static thread_local std::string keep[16];
        static thread_local int next = 0;
        std::string& k = keep[next++ % 16];
        k = s;
        return k.c_str();
    }
    operator long long() const { return std::atoll(s.c_str()); }
    operator int() const { return std::atoi(s.c_str()); }
    operator double() const { return std::atof(s.c_str()); }
    operator bool() const { return s == "true" || std::atoi(s.c_str()) != 0; }
    std::string s;
};

/** A text parameter of a service, whether a peer gives it as const char* or as std::string (null is ""). */
class Str {
public:
    Str(const char* s) : s(s ? s : "") { }
    Str(const std::string& s) : s(s) { }
    operator const std::string&() const { return s; }
    const char* c_str() const { return s.c_str(); }
    bool empty() const { return s.empty(); }
    std::string s;
};
inline std::string str(const Str& s) { return s.s; }

/** A callback the stand-in cannot call (JavaCPP wrote no body for it): taken and dropped. */
class Ignored {
public:
    template<class A> Ignored(A&&) { }
};

/** An object parameter that some peers pass as T*, others as std::shared_ptr<T> or T: held as std::shared_ptr<T>. */
template<class T> class ObjArg {
public:
    template<class A> ObjArg(A&& a) {
        typedef typename std::decay<A>::type D;
        if constexpr (std::is_same<D, std::shared_ptr<T>>::value) sp = a;
        else if constexpr (std::is_convertible<A, std::shared_ptr<T>&>::value) sp = static_cast<std::shared_ptr<T>&>(a);
        else if constexpr (std::is_convertible<A, T*>::value) { T* p = static_cast<T*>(a); sp = p ? std::make_shared<T>(*p) : nullptr; }
        else sp = std::make_shared<T>(static_cast<const T&>(a));
    }
    T* get() const { return sp.get(); }
    T* operator->() const { return sp.get(); }
    std::shared_ptr<T> sp;
};

/** An object that some peers read as one response class and others as another: each gets its own copy. */
class AnyObj {
public:
    template<class T> AnyObj(const std::shared_ptr<T>& p) : held(p) { }
    template<class T> operator std::shared_ptr<T>() const {
        if (!held) return std::shared_ptr<T>();
        auto t = std::make_shared<T>();
        t->props_ = held->props_;
        return t;
    }
    template<class T, class = typename std::enable_if<std::is_base_of<BBMobileSDK::BBObject, T>::value>::type>
    operator T*() const {   // a plain pointer for the peers that take one: the copy is kept for a while
        static thread_local std::shared_ptr<T> keep[64];
        static thread_local int next = 0;
        std::shared_ptr<T>& k = keep[next++ % 64];
        k = *this;
        return k.get();
    }
    template<class T, class = typename std::enable_if<std::is_base_of<BBMobileSDK::BBObject, T>::value>::type>
    operator T() const {   // by value, for the peers that take it so
        std::shared_ptr<T> p = *this;
        return p ? *p : T();
    }
    std::shared_ptr<BBMobileSDK::BBObject> held;
};

/** Callbacks that the Java side registered, by "Class::RegisterMethod". */
std::map<std::string, std::any>& callbacks();
template<class F> F callback(const std::string& name) {
    auto it = callbacks().find(name);
    if (it == callbacks().end()) return F();
    const F* f = std::any_cast<F>(&it->second);
    return f ? *f : F();
}

/** Notes a call the stand-in cannot answer (to stderr when BBMOBILE_LOG is set). */
void notAnswered(const char* what);
void log(const std::string& line);

// The response codes of SharedConst.ResponseCode that the stand-in uses.
enum Code { OK = 0, DATABASE_ERROR = 1, REQUEST_ERROR = 4, USERNAME_PASSWORD_ERROR = 101, RESOURCE_NOT_FOUND = 20 };

/** Sets a response's code, error code and message (the values its GetCode/GetErrorCode/GetErrorMessage give). */
template<class T> void setStatus(T& r, int code, const std::string& message) {
    r.props_["Code"] = (long long)code;
    r.props_["ErrorCode"] = (long long)code;
    r.props_["ErrorMessage"] = message;
    r.props_["OriginalHttpStatusCode"] = (long long)(code == OK ? 200 : code == USERNAME_PASSWORD_ERROR ? 401 : code == 3 ? 401 : 404);
}
template<class T> std::shared_ptr<T> ok() { auto r = std::make_shared<T>(); setStatus(*r, OK, ""); return r; }
template<class T> std::shared_ptr<T> error(int code, const std::string& message) {
    auto r = std::make_shared<T>(); setStatus(*r, code, message); return r;
}
/** The answer of a call the store cannot answer: the error response the callers handle. */
template<class T> std::shared_ptr<T> errorResponse(const char* what) {
    notAnswered(what);
    return error<T>(RESOURCE_NOT_FOUND, std::string(what) + ": not available in the offline stand-in");
}
} // namespace bbm

/**
 * The adapter that JavaCPP's generated code puts around every @SmartPtr value: std::shared_ptr<T> on the
 * C++ side, a T* (owning one std::shared_ptr<T>) on the Java side. An object that Java allocated itself is
 * copied when it is handed in, so that C++ never frees Java's memory.
 */
template<class T> class SmartPtrAdapter {
public:
    typedef std::shared_ptr<T> S;
    SmartPtrAdapter(const T* ptr, size_t size, void* owner) : ptr((T*)ptr), size(size), owner(owner),
        sharedPtr2(owner != NULL && owner != ptr ? *(S*)owner : (ptr ? S(new T(*ptr)) : S())), sharedPtr(sharedPtr2), param(true) { }
    SmartPtrAdapter(const S& sp) : ptr(0), size(0), owner(0), sharedPtr2(sp), sharedPtr(sharedPtr2), param(false) { }
    SmartPtrAdapter(      S& sp) : ptr(0), size(0), owner(0), sharedPtr(sp), param(false) { }
    SmartPtrAdapter(const S* sp) : ptr(0), size(0), owner(0), sharedPtr(*(S*)sp), param(false) { }
    void assign(T* ptr, size_t size, void* owner) {
        this->ptr = ptr; this->size = size; this->owner = owner;
        this->sharedPtr = owner != NULL && owner != ptr ? *(S*)owner : S(ptr);
    }
    static void deallocate(void* owner) { delete (S*)owner; }
    operator typename std::remove_const<T>::type*() {
        if (param) return ptr;   // a parameter: the Java object keeps its own memory
        ptr = sharedPtr.get();
        size = ptr ? 1 : 0;
        owner = ptr ? new S(sharedPtr) : 0;
        return ptr;
    }
    operator S&() { return sharedPtr; }
    operator S*() { return &sharedPtr; }
    T* ptr;
    size_t size;
    void* owner;
    S sharedPtr2;
    S& sharedPtr;
    bool param;
};
