package com.example.sangwariapp;

import i2.a_2;

import java.util.List;

class SinglePersonalInfoListToken extends a_2<List<SinglePersonalInfoModel>> {
}
