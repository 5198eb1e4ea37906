/*
 * Database action that ends the current transaction on a JDBC connection: mode 0 rolls back, and
 * any other mode commits. Both return Unit, and an SQLException, such as one raised in auto-commit
 * mode, goes to the caller.
 */
package unnamed;

import fj.Unit;
import fj.control.db.DB;

import java.sql.Connection;
import java.sql.SQLException;

public final class TransactionEnder extends DB {

    public final int mode;

    public TransactionEnder(int mode) {
        super();
        this.mode = mode;
    }

    public Object run(Connection conn) throws SQLException {
        switch (mode) {
            case 0: conn.rollback();
                return Unit.unit();
            default: conn.commit();
                return Unit.unit();
        }
    }
}
