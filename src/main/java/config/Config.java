package config;

/**
 * A configuration that has been fetched and is ready to read.
 */
public final class Config {
}
