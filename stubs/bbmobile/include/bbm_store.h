// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the local store the services answer from.
// A SQLite file; its path is the setting bbmobile.store (Java system property) / BBMOBILE_STORE
// (environment), else <DB_STORAGE_PATH config>/bbmobile-store.sqlite. At first use it is seeded from the
// sample data file: bbmobile.sample / BBMOBILE_SAMPLE, else stubs/bbmobile/sample-data.sql.
#pragma once
#include <map>
#include <string>
#include <vector>

namespace bbm {
std::string setting(const char* property, const char* envName);

typedef std::map<std::string, std::string> Row;

/** The SDK configuration that SharedMobileConfigService keeps (MobileConfigField value -> text). */
std::map<int, std::string>& config();
enum ConfigField { CFG_LOCAL_STORAGE_PATH = 13, CFG_DB_STORAGE_PATH = 19 };

class Store {
public:
    /** Rows of a query; the parameters bind to ?1, ?2 ... as text. */
    std::vector<Row> query(const std::string& sql, const std::vector<std::string>& params = {});
    /** One row (or an empty one). */
    Row one(const std::string& sql, const std::vector<std::string>& params = {});
    /** Runs a statement; the count of rows it changed, -1 on an error. */
    int exec(const std::string& sql, const std::vector<std::string>& params = {});
    std::string lastError() const { return error; }
    std::string path() const { return file; }
    bool good() const { return db != nullptr; }
    void* db = nullptr;
    std::string file, error;
};

/** The store, opened (and seeded) at first use. */
Store& store();
/** Closes the store, so that the next use opens it again (after the setting changed). */
void closeStore();

/** The chosen school's institution id (bbm_meta.school), else the first institution's. */
std::string school();

/** The signed-in user's id ("" when nobody is signed in). */
std::string currentUser();
void setCurrentUser(const std::string& userId);

long long toLong(const std::string& s);
double toDouble(const std::string& s);
bool toBool(const std::string& s);
/** Epoch milliseconds of an ISO date-time text ("2026-12-01T10:00:00Z"), or of a number as is. */
long long millis(const std::string& s);
long long nowMillis();
std::string newId(const std::string& prefix);
}
