package com.lanlevio.platfrom.verify;

/**
 * One product of a product query; the Mi channel answers no product query.
 */
public class NTProductQueryResult {
}
