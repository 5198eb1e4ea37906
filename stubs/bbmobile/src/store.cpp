// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the SQLite store (see bbm_store.h).
#include "bbm_store.h"
#include "bbmobile_base.h"
#include <sqlite3.h>
#include <chrono>
#include <cstdlib>
#include <ctime>
#include <fstream>
#include <mutex>
#include <sstream>

#ifndef BBM_SAMPLE_DATA
#define BBM_SAMPLE_DATA "sample-data.sql"
#endif

namespace bbm {
static std::recursive_mutex mu;

std::map<int, std::string>& config() {
    static std::map<int, std::string> c;
    return c;
}

static Store* opened = nullptr;

static std::string storePath() {
    std::string p = setting("bbmobile.store", "BBMOBILE_STORE");
    if (!p.empty()) return p;
    auto it = config().find(CFG_DB_STORAGE_PATH);
    if (it != config().end() && !it->second.empty()) return it->second + "/bbmobile-store.sqlite";
    return "bbmobile-store.sqlite";
}

static std::string samplePath() {
    std::string p = setting("bbmobile.sample", "BBMOBILE_SAMPLE");
    return p.empty() ? std::string(BBM_SAMPLE_DATA) : p;
}

Store& store() {
    std::lock_guard<std::recursive_mutex> lock(mu);
    if (opened) return *opened;
    Store* s = new Store();
    s->file = storePath();
    sqlite3* db = nullptr;
    if (sqlite3_open(s->file.c_str(), &db) != SQLITE_OK) {
        s->error = "cannot open the store " + s->file + ": " + (db ? sqlite3_errmsg(db) : "?");
        log(s->error);
        if (db) sqlite3_close(db);
        opened = s;
        return *s;
    }
    s->db = db;
    sqlite3_busy_timeout(db, 5000);
    Row seeded = s->one("SELECT name FROM sqlite_master WHERE type='table' AND name='bbm_meta'");
    if (seeded.empty()) {
        std::ifstream in(samplePath());
        std::stringstream sql;
        sql << in.rdbuf();
        char* err = nullptr;
        if (!in || sqlite3_exec(db, ("BEGIN;" + sql.str() + ";CREATE TABLE IF NOT EXISTS bbm_meta(key TEXT PRIMARY KEY, value TEXT);"
                "INSERT OR REPLACE INTO bbm_meta VALUES('seeded_from', " + "'" + samplePath() + "');COMMIT;").c_str(),
                nullptr, nullptr, &err) != SQLITE_OK) {
            s->error = "cannot seed the store from " + samplePath() + ": " + (err ? err : "file not readable");
            log(s->error);
            sqlite3_free(err);
            sqlite3_exec(db, "ROLLBACK", nullptr, nullptr, nullptr);
        } else {
            log("store " + s->file + " seeded from " + samplePath());
        }
    }
    opened = s;
    return *s;
}

void closeStore() {
    std::lock_guard<std::recursive_mutex> lock(mu);
    if (opened && opened->db) sqlite3_close((sqlite3*)opened->db);
    delete opened;
    opened = nullptr;
}

static sqlite3_stmt* prepare(Store& s, const std::string& sql, const std::vector<std::string>& params) {
    if (!s.db) return nullptr;
    sqlite3_stmt* st = nullptr;
    if (sqlite3_prepare_v2((sqlite3*)s.db, sql.c_str(), -1, &st, nullptr) != SQLITE_OK) {
        s.error = sqlite3_errmsg((sqlite3*)s.db);
        log("SQL error: " + s.error + " in " + sql);
        return nullptr;
    }
    for (size_t i = 0; i < params.size(); i++) sqlite3_bind_text(st, (int)i + 1, params[i].c_str(), -1, SQLITE_TRANSIENT);
    return st;
}

std::vector<Row> Store::query(const std::string& sql, const std::vector<std::string>& params) {
    std::lock_guard<std::recursive_mutex> lock(mu);
    std::vector<Row> rows;
    sqlite3_stmt* st = prepare(*this, sql, params);
    if (!st) return rows;
    while (sqlite3_step(st) == SQLITE_ROW) {
        Row r;
        for (int i = 0; i < sqlite3_column_count(st); i++) {
            const unsigned char* t = sqlite3_column_text(st, i);
            r[sqlite3_column_name(st, i)] = t ? (const char*)t : "";
        }
        rows.push_back(r);
    }
    sqlite3_finalize(st);
    return rows;
}

Row Store::one(const std::string& sql, const std::vector<std::string>& params) {
    std::vector<Row> r = query(sql, params);
    return r.empty() ? Row() : r[0];
}

int Store::exec(const std::string& sql, const std::vector<std::string>& params) {
    std::lock_guard<std::recursive_mutex> lock(mu);
    sqlite3_stmt* st = prepare(*this, sql, params);
    if (!st) return -1;
    int rc = sqlite3_step(st);
    sqlite3_finalize(st);
    if (rc != SQLITE_DONE && rc != SQLITE_ROW) { error = sqlite3_errmsg((sqlite3*)db); log("SQL error: " + error); return -1; }
    return sqlite3_changes((sqlite3*)db);
}

std::string school() {
    Row r = store().one("SELECT i.id FROM institution i JOIN bbm_meta m ON m.key = 'school' AND m.value = i.id");
    return r.empty() ? store().one("SELECT id FROM institution ORDER BY rowid LIMIT 1")["id"] : r["id"];
}

std::string currentUser() {
    return store().one("SELECT value FROM bbm_meta WHERE key='current_user'")["value"];
}

void setCurrentUser(const std::string& userId) {
    if (userId.empty()) store().exec("DELETE FROM bbm_meta WHERE key='current_user'");
    else store().exec("INSERT OR REPLACE INTO bbm_meta VALUES('current_user', ?1)", {userId});
}

long long toLong(const std::string& s) { return std::atoll(s.c_str()); }
double toDouble(const std::string& s) { return std::atof(s.c_str()); }
bool toBool(const std::string& s) { return s == "1" || s == "true" || s == "TRUE"; }

long long millis(const std::string& s) {
    if (s.empty()) return 0;
    if (s.find('-') == std::string::npos) return toLong(s);
    std::tm t = {};
    int y = 0, mo = 0, d = 0, h = 0, mi = 0, se = 0;
    std::sscanf(s.c_str(), "%d-%d-%dT%d:%d:%d", &y, &mo, &d, &h, &mi, &se);
    t.tm_year = y - 1900; t.tm_mon = mo - 1; t.tm_mday = d; t.tm_hour = h; t.tm_min = mi; t.tm_sec = se;
    return (long long)timegm(&t) * 1000;
}

long long nowMillis() {
    return std::chrono::duration_cast<std::chrono::milliseconds>(std::chrono::system_clock::now().time_since_epoch()).count();
}

std::string newId(const std::string& prefix) {
    static long long n = 0;
    return prefix + std::to_string(nowMillis()) + "_" + std::to_string(++n);
}
} // namespace bbm
