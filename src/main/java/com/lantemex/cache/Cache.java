package com.lantemex.cache;

/**
 * Cache of values shared through ImageLoader; ImageLoader only creates it, so it holds nothing yet.
 */
public class Cache<T>
{
}
