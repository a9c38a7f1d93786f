/*
 * Gives Gson the generic list-of-SinglePersonalInfoModel type for parsing.
 */
package com.example.sangwariapp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SinglePersonalInfoListToken extends TypeToken<List<SinglePersonalInfoModel>> {
}
