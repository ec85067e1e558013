// Stand-in for the Baidu map SDK's MKBusLineResult: bus line detail result; never requested by the app.
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
