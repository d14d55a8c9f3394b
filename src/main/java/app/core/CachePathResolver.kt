package app.core

/** Resolves a Store key to its file path under the cache directory: [ExtractorPathResolver]. */
typealias CachePathResolver = ExtractorPathResolver
