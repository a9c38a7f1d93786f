package com.example.sangwariapp;

import java.util.List;

import typeinfo.GenericType;

/**
 * Type token that keeps the List element type for deserializing a list of personal info records.
 */
class PersonalInfoListType extends GenericType<List<SinglePersonalInfoModel>> {
}
