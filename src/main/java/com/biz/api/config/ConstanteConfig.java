/*
 * Three static Double ceiling values shared without an instance: 2,000,000 for plafondsolde and
 * plafondtransfertquotidien, and 10,000,000 for plafondtransfertmensuel.
 */
package com.biz.api.config;

public class ConstanteConfig {

    public static final Double plafondsolde = 2_000_000.00;
    public static final Double plafondtransfertmensuel = 10_000_000.00;
    public static final Double plafondtransfertquotidien = 2_000_000.00;

    public ConstanteConfig() {
    }
}
