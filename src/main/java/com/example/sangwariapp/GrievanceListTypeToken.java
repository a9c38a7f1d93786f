package com.example.sangwariapp;

import java.util.List;

class GrievanceListTypeToken extends i2.a_2<List<SingleGrievanceModel>> {
    GrievanceListTypeToken(){
        super();
    }
}
