/*
 * Captures the generic type List of SinglePersonalInfoModel so Gson can deserialize JSON into that
 * list.
 */
package com.example.sangwariapp;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PersonalInfoListType extends TypeToken<List<SinglePersonalInfoModel>> {
}
