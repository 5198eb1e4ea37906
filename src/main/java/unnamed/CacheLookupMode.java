/*
 * Names three cache lookup modes, with ordinals 0 to 2 in declared order.
 */
package unnamed;

public enum CacheLookupMode
{
  USE_CACHE,  SKIP_CACHE_LOOKUP,  IGNORE_CACHE_EXPIRATION;
}
