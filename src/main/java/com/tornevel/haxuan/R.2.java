package com.tornevel.haxuan;

public final class R {
}
