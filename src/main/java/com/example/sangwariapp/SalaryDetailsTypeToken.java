/*
 * Captures the generic type List<SingleSalaryDetailsModel> at runtime for Gson deserialization.
 */
package com.example.sangwariapp;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SalaryDetailsTypeToken extends TypeToken<List<SingleSalaryDetailsModel>>{}
