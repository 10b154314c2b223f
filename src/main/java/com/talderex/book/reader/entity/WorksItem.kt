/*
 * Carries a work entry's id, integer price, string work id and cover URL.
 */
package com.talderex.book.reader.entity

data class WorksItem(val id:String , val price : Int, val worksId : String , val cover_url : String )
