package com.lorvinix.lorvinix.view.timetable
