/* Stand-in for the packed native library nllvm1623827671 that OaidHelper loads: it holds nothing, so that System.loadLibrary finds it. */
