/*
 * Declares an empty serializable class with no fields or behaviour.
 */
package com.biz.api.entities;

import java.io.Serializable;

public class Bug implements Serializable {
}
