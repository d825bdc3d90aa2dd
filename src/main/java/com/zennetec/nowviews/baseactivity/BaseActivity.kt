/*
 * An open AppCompatActivity subclass that adds no members.
 */
package com.zennetec.nowviews.baseactivity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
