package com.RenveRex.Harpoons;

// Replacement of the runtime the game was written against: the type of a field the game declares
// and never fills.
class c_DataBuffer{
}
