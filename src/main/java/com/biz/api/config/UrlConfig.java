/*
 * Empty class that declares no fields or methods and holds no configuration.
 */
package com.biz.api.config;

public class UrlConfig {
}
