/*
 * Declares an empty repository class with no fields or methods.
 */
package com.jalrivo.medaram.Repository;

public class LoginRepository {
}
