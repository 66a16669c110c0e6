/*
 * Creates an SqlDatabase from a given AdsConnectionHelper.
 */
package app.db;

public interface SqlOpenHelperFactory {
    SqlDatabase create(AdsConnectionHelper helper);
}
