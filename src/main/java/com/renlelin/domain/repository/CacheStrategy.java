/*
 * The two orders a repository read can take: cache first, or online first.
 */
package com.renlelin.domain.repository;

public enum CacheStrategy {
    CACHE_FIRST, ONLINE_FIRST
}
