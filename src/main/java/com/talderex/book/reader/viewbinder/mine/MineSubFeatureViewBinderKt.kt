package com.talderex.book.reader.viewbinder.mine
